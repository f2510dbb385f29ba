package com.evdelix.union.dl_base.utils;

/**
 * PermissionTools reports each request's outcome here.
 */
public interface IPermissionCallback {
    void onPermissionSuccess();

    void onPermissionFail();
}
