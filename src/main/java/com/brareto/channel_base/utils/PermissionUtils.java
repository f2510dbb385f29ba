/*
 * Requests Android runtime permissions and checks grant results, and keeps the latest request's
 * permissions and callback in static fields. requestPermissions answers at once when every
 * permission is already held, and otherwise asks the system. The host must route the system's
 * answer back to mPermissionCallback, as UnionXiaoMiSdk.onRequestPermissionsResult does.
 */
package com.brareto.channel_base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import com.brareto.channel_base.interfaces.OnPermissionCallback;

public class PermissionUtils {

    public static String[] mPermissions;
    /**
     * Each non-empty request overwrites this, so only the most recent callback receives the system
     * results.
     */
    public static OnPermissionCallback mPermissionCallback;
    public static final int PERMISSION_REQUEST_CODE = 262626;

    public static void requestPermissions(Activity activity, String[] permissions, OnPermissionCallback callback) {
        // An empty array does nothing: no system request is made and no callback is called.
        if (permissions.length >= 1) {

            mPermissions = permissions;
            mPermissionCallback = callback;
            if (checkPermissions(activity, permissions)) {
                if (callback != null) {
                    // When everything is already granted, the callback runs straight away with
                    // null permission and result arrays, so it must not read them.
                    callback.onRequestPermissionsResult(PERMISSION_REQUEST_CODE, null, null);
                    LogUtil.e("权限有权限");
                }
            } else {
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
                LogUtil.e("权限无权限");
            }

        }

    }


    public static boolean checkPermissions(Context context, String[] permissions) {
        boolean result = true;
        // Below Android M the method returns true without checking, and an empty array also
        // returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                int permissionState = PermissionChecker.checkSelfPermission(context, permissions[i]);
                // The loop doesn't stop at the first denial; any entry that is not granted turns
                // the result false.
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }
        }
        return result;
    }


    public static boolean checkPermissionResult(int[] grantResults) {
        boolean result = true;
        for (int i = 0; i < grantResults.length; i++) {
            // Example: {GRANTED, DENIED} returns false at index 1, while an empty array returns
            // true.
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }
        return result;
    }

    public static void showPermissionRationale(final Context context, String title, String content) {
    }
}
