/*
 * Checks PermissionTools, a shared singleton whose request methods either call back at once or ask
 * the activity for permissions and call back only after onRequestPermissionsResult is given the
 * answer. Robolectric records each request on the activity's shadow. The answer helper feeds the
 * last request back with one result for both permissions. Outcomes are collected in order, so a
 * test sees both how many callbacks fired and which ones.
 */
package com.evdelix.union.dl_base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
public class PermissionToolsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and outcome
     * list, while PermissionTools is the same object across tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> outcomes = new ArrayList<>();
    private final IPermissionCallback callback = new IPermissionCallback() {
        @Override
        public void onPermissionSuccess() {
            outcomes.add("success");
        }

        @Override
        public void onPermissionFail() {
            outcomes.add("fail");
        }
    };

    /**
     * The recorded request code and permissions are passed back unchanged, as Android would pass
     * them. Two results are given because each request checked here asks for two permissions.
     */
    private void answer(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        PermissionTools.getInstance().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{result, result});
    }

    @Test
    public void readPhoneIsGrantedAtOnce() {
        // No permission was granted beforehand, yet success comes at once and no request is
        // recorded.
        PermissionTools.getInstance().requestReadPhonePermission(activity, callback);

        assertEquals(List.of("success"), outcomes);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void storageAndGpsResultsReachTheirCallbacks() {
        PermissionTools.getInstance().requestStoragePermission(activity, callback);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Granting both storage permissions gives success; denying both location permissions below
        // gives fail.
        answer(PackageManager.PERMISSION_GRANTED);

        PermissionTools.getInstance().requestGpsPermission(activity, callback);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(PackageManager.PERMISSION_DENIED);

        assertEquals(List.of("success", "fail"), outcomes);
    }

    @Test
    public void gpsFailsWhenOnlyApproximateLocationIsGranted() {
        PermissionTools.getInstance().requestGpsPermission(activity, callback);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Coarse location is granted but fine location denied, and that single denial is enough
        // for fail.
        PermissionTools.getInstance().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals(List.of("fail"), outcomes);
    }

    @Test
    public void grantedPermissionsSucceedWithoutAsking() {
        // With all four permissions already held, both calls succeed and no request is recorded.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionTools.getInstance().requestStoragePermission(activity, callback);
        PermissionTools.getInstance().requestGpsPermission(activity, callback);

        assertEquals(List.of("success", "success"), outcomes);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
