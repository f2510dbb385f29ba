/*
 * Pins down three behaviours of PermissionUtils with READ_PHONE_STATE on a fresh Activity. An
 * already granted request answers at once with the request code and null arrays, and raises no
 * system prompt. A missing permission is asked of the system under PERMISSION_REQUEST_CODE, and
 * the callback is not yet called. checkPermissionResult refuses only when some result is a denial.
 */
package com.brareto.channel_base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Activity
     * with no permissions granted.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final String[] phone = {Manifest.permission.READ_PHONE_STATE};

    @Test
    public void grantedPermissionsAnswerAtOnceWithNulls() {
        // Granting through the application shadow makes the check pass before the request is made.
        shadowOf(activity.getApplication()).grantPermissions(phone);
        List<Object[]> answers = new ArrayList<>();
        PermissionUtils.requestPermissions(activity, phone, (code, permissions, results) -> answers.add(new Object[]{code, permissions, results}));

        assertTrue(PermissionUtils.checkPermissions(activity, phone));
        assertEquals(1, answers.size());
        assertArrayEquals(new Object[]{PermissionUtils.PERMISSION_REQUEST_CODE, null, null}, answers.get(0));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionsAreAskedOfTheSystem() {
        List<Integer> answers = new ArrayList<>();
        PermissionUtils.requestPermissions(activity, phone, (code, permissions, results) -> answers.add(code));

        assertFalse(PermissionUtils.checkPermissions(activity, phone));
        assertTrue(answers.isEmpty());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionUtils.PERMISSION_REQUEST_CODE, request.requestCode);
        assertArrayEquals(phone, request.requestedPermissions);
    }

    @Test
    public void resultIsRefusedOnlyByADenial() {
        // An empty result array counts as granted, while one denial among grants refuses the whole
        // result.
        assertTrue(PermissionUtils.checkPermissionResult(new int[0]));
        assertTrue(PermissionUtils.checkPermissionResult(new int[]{PackageManager.PERMISSION_GRANTED}));
        assertFalse(PermissionUtils.checkPermissionResult(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
    }
}
