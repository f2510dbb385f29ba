/*
 * Sends a purchase to the union server's order endpoint through an eagerly created singleton. The
 * reply's data object, or a failure under CODE_FALI_PAY, reaches the caller through
 * ChannelRepertory.dataCallback.
 */
package com.brareto.channel_base.play;

import android.app.Activity;

import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.constants.ChannelConstants.SdkCode;
import com.brareto.channel_base.constants.UrlConstants;
import com.brareto.channel_base.http.NetworkClient;
import com.brareto.channel_base.interfaces.UnionCallBack;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * 联运下单
 */
public class ChannelPayManager {

    private static ChannelPayManager instance = new ChannelPayManager();

    public UnionCallBack payCallback;

    private ChannelPayManager() {
    }

    public static ChannelPayManager getInstance() {
        return instance;
    }

    /**
     * 向联运服务端下单, 成功时返回的 data 带 order_sn, callback_url
     */
    public void pay(Activity activity, UnionPayInfo payInfo, UnionCallBack<JSONObject> callBack) {
        // A TreeMap keeps the keys sorted: access_token, platform_id, product_desc, product_name,
        // total_fee.
        Map<String, Object> params = new TreeMap<>();
        params.put("access_token", payInfo.getAccessToken());
        params.put("platform_id", payInfo.getPlatform_id());
        params.put("product_name", payInfo.getProductName());
        params.put("product_desc", payInfo.getProductDesc());
        // Sent as the int from totleChange, e.g. 600 for the example's 60 gems.
        params.put("total_fee", payInfo.getTotleChange());
        NetworkClient.getInstance().requestJson(UrlConstants.UNION_ORDER_URL, params, true, ChannelRepertory.dataCallback(SdkCode.CODE_FALI_PAY, callBack));
    }
}
