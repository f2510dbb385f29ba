/*
 * Stand-in for the Xiaomi game SDK (not the real SDK, which no package registry serves): the
 * members that this project calls, nothing more.
 */
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Bundle;

public class MiBuyInfo {

    private String cpOrderId;
    private String cpUserInfo;
    private int amount;
    private Bundle extraInfo;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "cpOrderId=" + cpOrderId + ", amount=" + amount + ", cpUserInfo=" + cpUserInfo + ", extraInfo=" + extraInfo;
    }
}
