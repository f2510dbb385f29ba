/*
 * Holds an order that the union server created, to hand to the channel's payment step. Only
 * amount, outTradeNo and totleChange have getters here; the other fields are only set.
 */
package com.brareto.channel_base.bean;

/**
 * 服务端下单后交给渠道支付的信息; totleChange 单位为分
 */
public class ChannelPayInfo {

    /**
     * The amount is kept as text, unlike totleChange, which is an int in fen as the class comment
     * says.
     */
    private String amount;
    private String callBackUrl;
    private String outTradeNo;
    private String productDesc;
    private String productName;
    private int totleChange;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getTotleChange() {
        return totleChange;
    }

    public void setTotleChange(int totleChange) {
        this.totleChange = totleChange;
    }
}
