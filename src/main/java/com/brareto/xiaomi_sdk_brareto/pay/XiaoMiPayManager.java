/*
 * Runs a Xiaomi payment in two stages. miPay stores the caller's callback on ChannelPayManager,
 * shows a progress dialog and places an order through ChannelPayManager.pay. When the order
 * succeeds, it copies the returned order number and the product details into a ChannelPayInfo and
 * calls pay. pay builds a MiBuyInfo, attaches role data taken from UnionXiaoMiSdk when there is
 * some, and starts miUniPay. userDataParams is static and is overwritten on every pay call.
 */
package com.brareto.xiaomi_sdk_brareto.pay;

import android.app.Activity;
import android.os.Bundle;

import com.brareto.channel_base.bean.ChannelPayInfo;
import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.bean.UnionUserInfo;
import com.brareto.channel_base.constants.ChannelConstants.SdkCode;
import com.brareto.channel_base.interfaces.UnionCallBack;
import com.brareto.channel_base.play.ChannelPayManager;
import com.brareto.channel_base.utils.LogUtil;
import com.brareto.channel_base.utils.UiUtil;
import com.brareto.xiaomi_sdk_brareto.UnionXiaoMiSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONObject;

public class XiaoMiPayManager {

    private static JSONObject userDataParams;

    /**
     * 调用小米SDK发起支付
     */
    public static void pay(final Activity context, ChannelPayInfo channelPayInfo, final UnionCallBack callBack) {

        LogUtil.d("小米玩家参数 = " + UnionXiaoMiSdk.getInstance().getUserInfoParams());
        userDataParams = UnionXiaoMiSdk.getInstance().getUserInfoParams();
        //需要传递游戏的支付信息：一个 MiBuyInfo 对象
        final MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(channelPayInfo.getOutTradeNo());//订单id
        // The ChannelPayInfo amount field carries the pass-through string set by miPay here, not a
        // price.
        miBuyInfo.setCpUserInfo(channelPayInfo.getAmount());//透传字段//pay_type=38
        // Example: a total of 600 sets an amount of 6.
        miBuyInfo.setAmount(channelPayInfo.getTotleChange() / 100);//价格单位元


        // The role bundle is attached only when role params have been uploaded and their action is
        // not 4; otherwise the purchase goes without extra info.
        if (userDataParams != null && userDataParams.optInt("action") != 4) {
            //角色信息作为 Bundle 对象传递 游戏带入参数
            Bundle bundle = new Bundle();
            bundle.putString("lv", userDataParams.optString("roleLevel"));//角色等级
            bundle.putString("roleName", userDataParams.optString("roleName"));//角色名
            bundle.putString("roleId", userDataParams.optString("roleID"));//角色id
            bundle.putString("serverName", userDataParams.optString("serverName"));//游戏服名
            miBuyInfo.setExtraInfo(bundle); //设置用户信息
        }

        try {
            // Exceptions thrown while starting miUniPay are reported through the catch below as
            // CODE_FALI_PAY with the exception message.
            MiCommplatform.getInstance().miUniPay(context, miBuyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code) {
                    // Only -18003, 0 and unlisted codes reach the callback; -18006 and -18004
                    // return without calling it.
                    switch (code) {
                        case -18006: //支付操作正在进行中
                            break;
                        case -18003: //支付失败!
                            callBack.onFailure(SdkCode.CODE_FALI_PAY, "支付失败 : " + code);
                            break;
                        case -18004: //支付取消
                            break;
                        case 0: //支付成功
                            // onSuccess receives the integer code 0, not any order data.
                            callBack.onSuccess(code);
                            break;
                        default: //支付失败!
                            callBack.onFailure(SdkCode.CODE_FALI_PAY, "支付失败 ");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            callBack.onFailure(SdkCode.CODE_FALI_PAY, "支付失败 : " + e.getMessage());
        }
    }


    public static void miPay(final Activity context, UnionUserInfo unionUserInfo, final UnionPayInfo payInfo, final UnionCallBack callBack) {

        //记录回调函数
        ChannelPayManager.getInstance().payCallback = callBack;

        // The dialog is hidden in both the success and failure branches before anything else runs.
        UiUtil.showProgressDialog(context);
        ChannelPayManager.getInstance().pay(context, payInfo, new UnionCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                UiUtil.hideProgressDialog();
                // optString gives an empty string when a key is missing, so the Mi order id can be
                // empty if the server omits order_sn.
                final String order_sn = jsonObject.optString("order_sn");
                final String callback_url = jsonObject.optString("callback_url");

                ChannelPayInfo channelPayInfo = new ChannelPayInfo();
                channelPayInfo.setAmount("pay_type=38");
                channelPayInfo.setCallBackUrl(callback_url);
                channelPayInfo.setOutTradeNo(order_sn);
                channelPayInfo.setProductDesc(payInfo.getProductDesc());
                channelPayInfo.setProductName(payInfo.getProductName());
                // The total is copied unchanged; pay converts it to the Mi amount.
                channelPayInfo.setTotleChange(payInfo.getTotleChange());

                pay(context, channelPayInfo, callBack);

            }

            @Override
            public void onFailure(int code, String msg) {
                UiUtil.hideProgressDialog();
                LogUtil.d("pay onFailure:下单失败");
                // An order failure reaches the caller as CODE_FALI_PAY, the same code as a payment
                // failure.
                callBack.onFailure(SdkCode.CODE_FALI_PAY, msg);

            }
        });
    }


}
