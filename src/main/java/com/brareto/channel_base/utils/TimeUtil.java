/*
 * Gives the current time in whole Unix seconds as text; the division drops the milliseconds.
 */
package com.brareto.channel_base.utils;

public class TimeUtil {

    /**
     * 当前Unix时间(秒)
     */
    public static String unixTimeString() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
