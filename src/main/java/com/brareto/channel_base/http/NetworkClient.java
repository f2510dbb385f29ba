/*
 * Singleton around one Volley request queue; init must run before any request is queued.
 * requestJson wraps business parameters with common channel, device and game data (optionally a
 * role block) under fixed keys, adds an MD5 "sign" field and POSTs the result as JSON.
 * requestJsonNormal POSTs the parameters unchanged. Both deliver the response JSONObject to the
 * callback and report every Volley error with the same code.
 */
package com.brareto.channel_base.http;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.brareto.channel_base.common.ServiceInfo;
import com.brareto.channel_base.common.UnionSdkInfo;
import com.brareto.channel_base.utils.EncryptUtil;
import com.brareto.channel_base.utils.LogUtil;
import com.brareto.channel_base.utils.MapUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class NetworkClient implements INetworkRequests {

    private static final int READ_TIME_OUT = 5000;
    private final String TAG = NetworkClient.class.getName();
    private int REQUEST_TIME_OUT = 5000;
    private static NetworkClient mInstance = new NetworkClient();
    private RequestQueue mRequestQueue;
    /**
     * Every Volley failure is reported with this code, whatever its cause.
     */
    private static final int sErrorCode = -101;//网络异常错误码

    private NetworkClient() {
    }

    /**
     * The queue stays null until this runs; UnionSdkInfo.initSdk calls it.
     */
    public void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public static NetworkClient getInstance() {
        return mInstance;
    }

    /**
     * Sends the parameters as-is, with no common fields and no sign; null parameters give a
     * request with no JSON body.
     */
    public void requestJsonNormal(String url, Map<String, Object> aParams, final HttpCallback callback) {
        JSONObject jsonObject = null;
        if (aParams != null) {
            jsonObject = new JSONObject(aParams);
        }
        JsonRequest<JSONObject> request = new JsonObjectRequest(Request.Method.POST,
                url,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onFail(sErrorCode, error.getMessage());
                }
            }
        });
        mRequestQueue.add(request);
    }

    /**
     * Defaults afterLoginTime to true.
     */
    public void requestJson(String url, Map<String, Object> aParams, boolean add_role, final HttpCallback callback) {
        requestJson(url, aParams, add_role, true, callback);
    }

    /**
     * 最终网络传输的地方
     *
     * @param afterLoginTime 是传入当前时间还是登陆成功的时间
     */
    public void requestJson(String url, Map<String, Object> aParams, boolean add_role, boolean afterLoginTime, final HttpCallback callback) {

        Map<String, Object> signedParams = transferParams(aParams, add_role, afterLoginTime);
        JSONObject jsonObject = new JSONObject(signedParams);
        JsonRequest<JSONObject> request = new JsonObjectRequest(
                Request.Method.POST,
                url,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onFail(sErrorCode, error.getMessage());
                }
            }
        });
        mRequestQueue.add(request);
    }

    /**
     * 整理参数，封装
     *
     * @param aParams        业务参数
     * @param afterLoginTime 是传入当前时间还是登陆成功的时间
     * @return 封装完成参数
     */
    public Map transferParams(Map<String, Object> aParams, boolean add_role, boolean afterLoginTime) {
        // Always holds at least the four common keys, so the signed map is never empty.
        Map<String, Object> params = new TreeMap<>();
        params.put("other", ServiceInfo.getOthers());
        params.put("channel_platform", ServiceInfo.getChannelPlatForm());
        params.put("device", ServiceInfo.getDeviceInfo());
        params.put("game", ServiceInfo.getGameInfo());
        if (add_role) {
            params.put("role", ServiceInfo.getRole(afterLoginTime));
        }

        // Null or empty business parameters are left out, so "verify" is then absent from both the
        // body and the signature.
        if (aParams != null && !aParams.isEmpty()) {
            params.put("verify", aParams);
        }
        // On API 19 and lower, nested maps are replaced by JSONObject values, so later signing
        // uses their toString text.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            params = compatibleTransfer(params);
        }
        // Adds "sign" to this same map. The signature is computed before that key is inserted, so
        // it never covers itself.
        toSignParam(params);
        return params;
    }

    private Map<String, Object> compatibleTransfer(Map<String, Object> attributes) {
        LogUtil.d("Build.VERSION.SDK_INT compatibleTransfer " + Build.VERSION.SDK_INT);
        // A HashMap loses key order; signing is unaffected because getSign sorts again.
        Map<String, Object> transferMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            Object value = entry.getValue();
            if (entry.getValue() instanceof Map) {
                Map map = (Map) entry.getValue();
                value = new JSONObject(map);
                transferMap.put(entry.getKey(), value);
            } else {
                transferMap.put(entry.getKey(), value);
            }
        }
        return transferMap;
    }

    private Map<String, Object> toSignParam(Map<String, Object> param) {
        Map<String, Object> signParam = new TreeMap<>();
        // serializeNulls writes null values as null, and with HTML escaping off, characters such
        // as < and = stay literal. Each value becomes its JSON text, so the string 1 is signed as
        // "1" with quotes and a map {x=2} as {"x":2}.
        Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            // On old APIs values are kept as objects, and getSign calls toString on them.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                signParam.put(entry.getKey(), entry.getValue());
            } else {
                signParam.put(entry.getKey(), gson.toJson(entry.getValue()));
            }
        }
        param.put("sign", getSign(signParam));
        return param;
    }

    /**
     * 获取加密sign串
     */
    public static String getSign(Map<String, Object> signParam) {
        // Builds key=value pairs joined by &. For example, device -> {} and game -> g give
        // "device={}&game=g", then the app key K is appended and MD5 is taken of
        // "device={}&game=gK".
        Map<String, Object> sortedParams = MapUtil.sortMapByKey(signParam);
        StringBuilder original = new StringBuilder();
        for (Map.Entry<String, Object> entry : sortedParams.entrySet()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // Undoes the \/ escaping that JSONObject.toString puts on slashes.
                original.append(entry.getKey() + "=" + entry.getValue().toString().replace("\\/", "/") + "&");
            } else {
                original.append(entry.getKey() + "=" + entry.getValue() + "&");
            }
        }
        // Drops the trailing &. This needs at least one entry, because an empty map would leave
        // nothing to delete.
        original.deleteCharAt(original.length() - 1);
        // 日志中不输出appKey
        LogUtil.d("original_sign = " + original);
        // Appended after logging and without a separator, so the key never appears in the logged
        // string.
        original.append(UnionSdkInfo.getInstance().getAppKey());
        return EncryptUtil.md5(original.toString());

    }
}
