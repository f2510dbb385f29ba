/*
 * Wraps the union server's endpoints: activate reports a start without a signature, and authLogin
 * trades the channel's uid and session for a union user. Both pass replies through dataCallback,
 * which turns the server's {code, msg, data} reply or a transport error into one UnionCallBack
 * outcome carrying the caller's failure code. authLogin adds a second layer that turns the data
 * object into a UnionLoginInfo.
 */
package com.brareto.channel_base.play;

import com.brareto.channel_base.bean.UnionLoginInfo;
import com.brareto.channel_base.constants.ChannelConstants.SdkCode;
import com.brareto.channel_base.constants.ChannelConstants.SdkMsg;
import com.brareto.channel_base.constants.UrlConstants;
import com.brareto.channel_base.http.HttpCallback;
import com.brareto.channel_base.http.NetworkClient;
import com.brareto.channel_base.interfaces.UnionCallBack;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * 联运服务端接口; 返回 {code, msg, data}, code == SdkCode.CODE_OK 为成功
 */
public class ChannelRepertory {

    /**
     * 激活上报, 不签名
     */
    public static void activate(Map<String, Object> params, UnionCallBack callBack) {
        NetworkClient.getInstance().requestJsonNormal(UrlConstants.ACTIVATE_URL, params, dataCallback(SdkCode.CODE_FAIL_NORMAL, callBack));
    }

    /**
     * 渠道登录成功后, 用渠道的 uid, session 换取联运用户
     */
    public static void authLogin(String uid, String session, final UnionCallBack<UnionLoginInfo> callBack) {
        // A sorted TreeMap, so session precedes uid in the sent parameters.
        Map<String, Object> params = new TreeMap<>();
        params.put("uid", uid);
        params.put("session", session);
        NetworkClient.getInstance().requestJson(UrlConstants.UNION_LOGIN_URL, params, false, dataCallback(SdkCode.CODE_FALI_LOGIN, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // optString gives an empty string for an absent key, so the check below catches
                // missing fields as well as blank ones.
                String userId = data.optString("union_user_id");
                String accessToken = data.optString("access_token");
                // A reply that passed the code check but lacks either value still fails, with
                // CODE_FALI_LOGIN and DATA_EXCEPTION.
                if (userId.isEmpty() || accessToken.isEmpty()) {
                    callBack.onFailure(SdkCode.CODE_FALI_LOGIN, SdkMsg.DATA_EXCEPTION);
                    return;
                }
                UnionLoginInfo loginInfo = new UnionLoginInfo();
                loginInfo.setUnion_user_id(userId);
                loginInfo.setAccess_token(accessToken);
                callBack.onSuccess(loginInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The code here is already CODE_FALI_LOGIN, set by dataCallback.
                callBack.onFailure(code, msg);
            }
        }));
    }

    /**
     * Hands the reply's data object on; a network error, a refusal or a reply without data reach
     * onFailure with failCode.
     */
    static HttpCallback<JSONObject> dataCallback(final int failCode, final UnionCallBack<JSONObject> callBack) {
        return new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                // The code is checked before data, so a refused reply fails even when it carries
                // data. Its msg is used, or DATA_EXCEPTION when it has none.
                if (response.optInt("code") != SdkCode.CODE_OK) {
                    callBack.onFailure(failCode, response.optString("msg", SdkMsg.DATA_EXCEPTION));
                } else if (data == null) {
                    callBack.onFailure(failCode, SdkMsg.DATA_EXCEPTION);
                } else {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The transport's own code and message are dropped; the caller sees failCode with
                // NET_WORK_EXCEPTION.
                callBack.onFailure(failCode, SdkMsg.NET_WORK_EXCEPTION);
            }
        };
    }
}
