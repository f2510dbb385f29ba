/*
 * Checks when init sends the start activation. With phone state granted, it is sent during
 * initGranted with the app's id, channel, start action, current time and device OS, and a second
 * init sends nothing more. Without the grant, it waits for the permission prompt's answer and is
 * still sent after a denial.
 */
package com.brareto.xiaomi_sdk_brareto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.brareto.channel_base.utils.PermissionUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class InitTest extends UnionSdkTestBase {

    @Test
    public void startEventIsSentOnceAtInitWhenPhoneStateIsGranted() {
        // Taken in seconds before init, so the five-second tolerance below covers the time the
        // activation records.
        long now = System.currentTimeMillis() / 1000;
        initGranted();

        JsonObject activation = server.getActivations().get(server.getActivations().size() - 1);
        JsonObject appData = activation.getAsJsonObject("app_data");
        assertEquals("10086", appData.get("union_app_id").getAsString());
        assertEquals("xiaomi", appData.get("union_channel").getAsString());
        assertEquals("start", appData.get("action_type").getAsString());
        assertTrue(Math.abs(appData.get("time").getAsLong() - now) < 5);
        assertEquals("android", activation.getAsJsonObject("extra_data").get("os").getAsString());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // The count before a repeated init; it must stay the same after the looper has idled.
        int sent = server.getActivations().size();
        sdk.init(activity);
        idleAWhile();
        assertEquals(sent, server.getActivations().size());
    }

    @Test
    public void startEventWaitsForThePromptAndIsSentEvenWhenDenied() {
        int sent = server.getActivations().size();
        sdk.init(activity);
        idleAWhile();
        assertEquals(sent, server.getActivations().size());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionUtils.PERMISSION_REQUEST_CODE, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

        sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Waiting for a larger count passes once the denied answer leads to an activation.
        idleUntil(() -> server.getActivations().size() > sent);
    }
}
