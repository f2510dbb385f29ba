/*
 * Builds the fixed blocks that surround each request's own parameters: SDK version and time, the
 * channel constants, the device map, the app's settings with its init time, and the last reported
 * role. Every method builds a new map on each call except getDeviceInfo, which returns
 * DeviceInfo's own map. Values come from the UnionSdkInfo, CacheManager and DeviceInfo singletons,
 * so blocks built before those are set carry empty or default values.
 */
package com.brareto.channel_base.common;

import com.brareto.channel_base.bean.UnionGameInfo;
import com.brareto.channel_base.constants.ChannelConstants;
import com.brareto.channel_base.constants.ChannelConstants.ChannelDefine;
import com.brareto.channel_base.utils.TimeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求外层的公共参数块
 */
public class ServiceInfo {

    public static Map<String, Object> getOthers() {
        Map<String, Object> map = new HashMap<>();
        map.put("sdk_version", ChannelConstants.VERSION);
        // Unix time in whole seconds, as text.
        map.put("time", TimeUtil.unixTimeString());
        return map;
    }

    public static Map<String, Object> getChannelPlatForm() {
        Map<String, Object> map = new HashMap<>();
        map.put("agent_type", ChannelDefine.AGENT_TYPE);
        map.put("platform_channel", ChannelDefine.PLATFORM_CHANNEL);
        map.put("channel_name", ChannelDefine.CHANNEL_NAME);
        map.put("pay_type", ChannelDefine.PAY_TYPE);
        return map;
    }

    public static Map<String, Object> getDeviceInfo() {
        return DeviceInfo.getInstance().getExtraData();
    }

    public static Map<String, Object> getGameInfo() {
        UnionSdkInfo sdkInfo = UnionSdkInfo.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("union_app_id", sdkInfo.getAppId());
        map.put("union_channel", sdkInfo.getUnionChannel());
        map.put("package_name", sdkInfo.getPackageName());
        map.put("rotation", sdkInfo.getRotation());
        map.put("init_time", CacheManager.getInstance().getInitTime());
        return map;
    }

    /**
     * @param afterLoginTime true: 登录成功的时间(RoleInfo.SDK_CAN_RESET_TIME); false: 当前时间
     */
    public static Map<String, Object> getRole(boolean afterLoginTime) {
        UnionGameInfo gameInfo = CacheManager.getInstance().getGameInfo();
        if (gameInfo == null) {
            // With no role reported yet, all five role keys still appear, with null values.
            gameInfo = new UnionGameInfo();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("role_id", gameInfo.getRole_id());
        map.put("role_name", gameInfo.getRole_name());
        map.put("role_level", gameInfo.getRole_level());
        map.put("server_id", gameInfo.getServer_id());
        map.put("server_name", gameInfo.getServer_name());
        // Example: with SDK_CAN_RESET_TIME set to 1700000000 and afterLoginTime true, time is the
        // string 1700000000, as NetworkClientTest asserts.
        map.put("time", afterLoginTime ? String.valueOf(RoleInfo.SDK_CAN_RESET_TIME) : TimeUtil.unixTimeString());
        return map;
    }
}
