/*
 * Reads the BG_CHANNEL meta-data value from the app's manifest entry.
 */
package com.brareto.channel_base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {

    private static final String XML_BG_CHANNEL = "BG_CHANNEL";

    /**
     * 读取清单中的渠道标识(meta-data BG_CHANNEL)
     */
    public static String getChannal(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns an absent key's null into the text null.
            return String.valueOf(info.metaData.get(XML_BG_CHANNEL));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name yields null after the stack trace is printed.
            return null;
        }
    }
}
