/*
 * Uploads a role event for a user to the data-record endpoint and, on success, stores the current
 * Unix time in seconds in a shared static field. A failed upload is ignored and leaves that field
 * unchanged.
 */
package com.brareto.channel_base.common;

import com.brareto.channel_base.constants.UrlConstants;
import com.brareto.channel_base.http.HttpCallback;
import com.brareto.channel_base.http.NetworkClient;
import com.brareto.channel_base.utils.LogUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 角色上传
 */

public class RoleInfo {

    /**
     * Unix time in seconds of the last successful role upload; stays 0 until one succeeds.
     */
    public static int SDK_CAN_RESET_TIME = 0;

    public static void uploadRoleInfo(String userId, String accessToken) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("access_token", accessToken);
        params.put("event", "upload_role");

        // Posts through the signing path with the role block included and afterLoginTime false.
        // The TreeMap keeps the business keys sorted.
        NetworkClient.getInstance().requestJson(UrlConstants.UPLOAD_USER_DATA, params, true, false, new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                LogUtil.e("上报角色信息返回 = " + object.toString());
                SDK_CAN_RESET_TIME = (int) (System.currentTimeMillis() / 1000L);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
            }
        });
    }

}
