/*
 * Gathers brand, model, OS version, API level and screen size into a map that
 * ServiceInfo.getDeviceInfo returns for requests.
 */
package com.brareto.channel_base.common;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息 (不读取IMEI)
 */
public class DeviceInfo {

    private static DeviceInfo instance = new DeviceInfo();

    /**
     * Empty until init runs, so requests built earlier carry an empty device block.
     */
    private Map<String, Object> mExtraData = new HashMap<>();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return instance;
    }

    public void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, Object> data = new HashMap<>();
        data.put("brand", Build.BRAND);
        data.put("model", Build.MODEL);
        data.put("os", "android");
        data.put("os_version", Build.VERSION.RELEASE);
        data.put("sdk_int", Build.VERSION.SDK_INT);
        // Width by height in pixels, e.g. 1080x1920.
        data.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        // A new map replaces the old one instead of being filled in place, and getExtraData hands
        // out this same map, not a copy.
        mExtraData = data;
    }

    public Map<String, Object> getExtraData() {
        return mExtraData;
    }
}
