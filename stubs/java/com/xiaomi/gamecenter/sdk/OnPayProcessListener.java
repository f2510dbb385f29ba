/*
 * Stand-in for the Xiaomi game SDK (not the real SDK, which no package registry serves): the
 * members that this project calls, nothing more.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
