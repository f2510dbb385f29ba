/*
 * Writes debug and error lines to the Android log under the single tag UnionSdk.
 */
package com.brareto.channel_base.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    private static final String TAG = "UnionSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
