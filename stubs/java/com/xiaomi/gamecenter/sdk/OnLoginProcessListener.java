/*
 * Stand-in for the Xiaomi game SDK (not the real SDK, which no package registry serves): the
 * members that this project calls, nothing more.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
