/*
 * Wraps Android runtime permission checks and requests behind one shared instance. Each request
 * method first checks whether every needed permission is already granted and, if so, reports
 * success at once. Otherwise it stores the caller's callback under a fixed request code and asks
 * the system. The host activity must forward its permission result to onRequestPermissionsResult,
 * which takes the stored callback out by that code and reports success or failure. A later request
 * with the same code replaces the earlier callback.
 */
package com.evdelix.union.dl_base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.brareto.channel_base.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class PermissionTools {

    /**
     * These request codes key both the system request and the callback map, so they must stay
     * distinct for each result to reach the right callback.
     */
    private static final int READ_PHONE_REQUEST_CODE = 555542168;
    private static final int GPS_REQUEST_CODE = 555542169;
    private static final int STORAGE_REQUEST_CODE = 555542170;

    private static PermissionTools mInstance;
    /**
     * Holds one pending callback per request code, shared by every caller of the single instance.
     */
    private Map<Integer, IPermissionCallback> mCallbacks = new HashMap<>();

    private PermissionTools() {
    }

    public static PermissionTools getInstance() {
        // Creation happens under the class lock, so concurrent first calls cannot build two
        // instances.
        synchronized (PermissionTools.class) {
            if (mInstance == null) {
                mInstance = new PermissionTools();
            }
        }
        return mInstance;
    }

    public void requestReadPhonePermission(Activity activity, IPermissionCallback permissionCallback) {
        // The phone state permission is not requested; the caller is told it was granted.
        permissionCallback.onPermissionSuccess();
    }

    public void requestStoragePermission(Activity activity, IPermissionCallback permissionCallback) {
        // The request is skipped only when both storage permissions are granted; if either is
        // missing, both are asked for together.
        if (checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionCallback.onPermissionSuccess();
        } else {
            requestPermission(activity, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE, permissionCallback);
        }
    }

    public void requestGpsPermission(Activity activity, IPermissionCallback permissionCallback) {
        if (checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && checkPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionCallback.onPermissionSuccess();
        } else {
            // Coarse location comes first here, so in the result handler grantResults[0] is the
            // coarse and grantResults[1] the fine location answer.
            requestPermission(activity, new String[]{Manifest.permission
                    .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, GPS_REQUEST_CODE,
                    permissionCallback);
        }
    }

    public void requestPermission(Activity activity, String[] permissions, int requestCode,
                                  IPermissionCallback
                                          permissionCallback) {
        // The callback is stored before the system request, so it is already in place when the
        // result is delivered.
        mCallbacks.put(requestCode, permissionCallback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public boolean checkPermission(Activity activity, String permission) {
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager
                .PERMISSION_GRANTED;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        LogUtil.d("onRequestPermissionsResult");
        switch (requestCode) {
            case READ_PHONE_REQUEST_CODE:
                // Only the first grant result decides the outcome. An empty array, as from an
                // interrupted request, counts as failure.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mCallbacks.remove(READ_PHONE_REQUEST_CODE).onPermissionSuccess();
                } else {
                    mCallbacks.remove(READ_PHONE_REQUEST_CODE).onPermissionFail();
                }
                break;
            case GPS_REQUEST_CODE:
                // Both locations must be granted, as requestGpsPermission checks.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mCallbacks.remove(GPS_REQUEST_CODE).onPermissionSuccess();
                } else {
                    mCallbacks.remove(GPS_REQUEST_CODE).onPermissionFail();
                }
                break;
            case STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mCallbacks.remove(STORAGE_REQUEST_CODE).onPermissionSuccess();
                } else {
                    mCallbacks.remove(STORAGE_REQUEST_CODE).onPermissionFail();
                }
                break;
            // Results for request codes not handled here are ignored.
            default:
                break;
        }
    }
}
