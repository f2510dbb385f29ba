/*
 * Checks that the SDK's onCreate and onDestroy each leave a log line under the tag the test reads.
 * Also checks that onRequestPermissionsResult hands a result to a pending PermissionUtils callback
 * only when its code is PERMISSION_REQUEST_CODE.
 */
package com.brareto.xiaomi_sdk_brareto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import com.brareto.channel_base.utils.PermissionUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class LifecycleTest extends UnionSdkTestBase {

    @Test
    public void createAndDestroyReachXiaomi() {
        sdk.onCreate(activity);
        sdk.onDestroy(activity);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MiCommplatform");
        // The last two entries must come from this test's create and destroy calls, in that order.
        assertTrue(logs.get(logs.size() - 2).msg.startsWith("onMainActivityCreate"));
        assertEquals("onMainActivityDestory", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void onlyPermissionUtilsResultsAreHandedOn() {
        List<Integer> handedOn = new ArrayList<>();
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        // Registers the pending callback that a forwarded result should reach.
        PermissionUtils.requestPermissions(activity, phone, (code, permissions, results) -> handedOn.add(code));
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        // A foreign request code must be ignored.
        sdk.onRequestPermissionsResult(555542168, phone, granted);
        assertTrue(handedOn.isEmpty());
        sdk.onRequestPermissionsResult(PermissionUtils.PERMISSION_REQUEST_CODE, phone, granted);
        assertEquals(List.of(PermissionUtils.PERMISSION_REQUEST_CODE), handedOn);
    }
}
