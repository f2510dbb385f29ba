/*
 * Process-wide SDK state held in an eagerly created singleton. initSdk accepts only the first
 * non-null context. It starts the cache clock, initialises the shared network client and runs the
 * channel config hook, then sends an activation report. On Android 6.0+ that report is sent only
 * after the phone-state permission has been checked or requested. The getters read the app id and
 * key from manifest meta-data and keep them in static caches, so they depend on initSdk having
 * stored a context.
 */
package com.brareto.channel_base.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.WindowManager;

import com.brareto.channel_base.constants.ChannelConstants;
import com.brareto.channel_base.http.NetworkClient;
import com.brareto.channel_base.interfaces.OnPermissionCallback;
import com.brareto.channel_base.interfaces.UnionCallBack;
import com.brareto.channel_base.play.ChannelRepertory;
import com.brareto.channel_base.utils.ChannelUtils;
import com.brareto.channel_base.utils.LogUtil;
import com.brareto.channel_base.utils.PermissionUtils;
import com.brareto.channel_base.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class UnionSdkInfo {

    /**
     * Manifest meta-data keys read by getAppId and getAppKey.
     */
    private static final String XML_BG_APP_ID = "BG_APPID";
    private static final String XML_BG_APP_KEY = "BG_APPKEY";

    /**
     * Static caches; once filled, later calls return them without querying PackageManager.
     */
    private static String appId;
    private static String appKey;
    private static String xmlChannel;

    /**
     * Set once by initSdk. Its non-null value marks initialisation as done, and every
     * context-based getter reads from it.
     */
    private Context mContext;
    private static UnionSdkInfo instance = new UnionSdkInfo();
    private String mPackageName;

    private UnionSdkInfo() {
    }

    public static UnionSdkInfo getInstance() {
        return instance;
    }

    /**
     * 初始化Sdk数据, 只接受第一次数据
     */
    public void initSdk(Context context) {
        // A null context is only logged, which leaves the instance uninitialised so a later call
        // can still succeed.
        if (context == null) {
            LogUtil.e(getClass().getSimpleName() + ", context is null");
            return;
        }

        // Repeat calls are ignored, so the first context wins.
        if (this.mContext != null) {
            LogUtil.d("SdkInfo 只初始化一次, 忽略重复调用");
            return;
        }

        CacheManager.getInstance().initTime((int) (System.currentTimeMillis() / 1000));
        LogUtil.d(getClass().getSimpleName() + ", init common sdk info");
        this.mContext = context;
        // Must come before activation, because activate sends its report through this client's
        // queue.
        NetworkClient.getInstance().init(context);
        initCfg();

        // Runtime permissions apply only when both the app's target SDK and the device are API 23
        // or higher; otherwise activation runs at once.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionAndActivate(context);
        } else {
            activate();
        }
        LogUtil.d(getClass().getSimpleName() + ", version: " + ChannelConstants.VERSION);
    }

    private void requestPermissionAndActivate(final Context context) {
        // The cast to Activity happens only when the permission is missing, so on that path the
        // context given to initSdk must be an Activity. The callback activates without checking
        // grantResults, so the report is sent whether or not the user grants the permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, new OnPermissionCallback() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    LogUtil.d("检查权限onRequestPermissionsResult");
                    activate();
                }
            });
        } else {
//            已经有读取手机权限
            activate();
        }
    }

    /**
     * Returns the cached id, or else reads it from meta-data and caches it. With no stored context
     * it logs and returns null without caching. String.valueOf turns non-string meta-data values,
     * such as a numeric id, into text.
     */
    public String getAppId() {
        try {
            String mAppId = null;
            if (appId != null) {
                mAppId = appId;
            } else {
                if (mContext == null) {
                    LogUtil.e("context is null");
                } else {
                    PackageManager manager = mContext.getPackageManager();
                    ApplicationInfo info = manager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                    appId = String.valueOf(info.metaData.get(XML_BG_APP_ID));
                    mAppId = appId;
                }
            }
            return mAppId;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses getString, so the key must be declared as string meta-data. It reads through mContext,
     * so initSdk must run first.
     */
    public String getAppKey() {
        LogUtil.d("getAppKey.....................................");
        try {
            String mAppKey = null;
            if (appKey != null) {
                mAppKey = appKey;
            } else {
                PackageManager manager = mContext.getPackageManager();
                ApplicationInfo info = manager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                appKey = info.metaData.getString(XML_BG_APP_KEY);
                mAppKey = appKey;
            }
            return mAppKey;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUnionChannel() {
        return ChannelUtils.getChannal(mContext);
    }

    /**
     * Returns the default display's rotation as one of the Surface.ROTATION_* constants, 0 to 3.
     */
    public int getRotation() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getRotation();
    }

    /**
     * 渠道自定义配置，默认为空
     */
    public void initCfg() {

    }

    /**
     * Lazily caches the package name on first call.
     */
    public String getPackageName() {
        if (mPackageName == null) {
            mPackageName = mContext.getPackageName();
        }
        return mPackageName;
    }

    /**
     * The report combines app_data (app id, channel, action_type "start" and a time string) with
     * the device's extra_data. The outcome is only logged.
     */
    private void activate() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("union_app_id", getAppId());
        dataMap.put("union_channel", getUnionChannel());
        dataMap.put("action_type", "start");
        dataMap.put("time", TimeUtil.unixTimeString());

        Map<String, Object> params = new HashMap<>();
        params.put("extra_data", DeviceInfo.getInstance().getExtraData());
        params.put("app_data", dataMap);
        ChannelRepertory.activate(params, new UnionCallBack() {
            @Override
            public void onSuccess(Object t) {
                LogUtil.d("激活上报数据成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("激活上报数据失败 = code = " + code + "msg = " + msg);
            }
        });
    }
}
