/*
 * Carries one purchase from the game. ChannelPayManager.pay sends all five fields to the union
 * server's order endpoint, with totleChange going out as total_fee.
 */
package com.brareto.channel_base.bean;

/**
 * 游戏下单信息; totleChange 单位为分
 */
public class UnionPayInfo {

    private String productName;
    private String productDesc;
    /**
     * In fen, per the class comment: 600 means 6.00 in the main unit.
     */
    private int totleChange;
    /**
     * The example game leaves these two unset, so they go out as null and 0.
     */
    private String accessToken;
    private int platform_id;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getTotleChange() {
        return totleChange;
    }

    public void setTotleChange(int totleChange) {
        this.totleChange = totleChange;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }
}
