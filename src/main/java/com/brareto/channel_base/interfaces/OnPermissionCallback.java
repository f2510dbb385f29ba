package com.brareto.channel_base.interfaces;

/**
 * Receives the permission result that PermissionUtils asked for.
 */
public interface OnPermissionCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
