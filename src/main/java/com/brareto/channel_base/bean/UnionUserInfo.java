/*
 * Holds the union user id and access token. ChannelRepertory.authLogin fills both from the server
 * reply through the UnionLoginInfo subclass, and reports a failure instead if either is empty.
 */
package com.brareto.channel_base.bean;

/**
 * 联运用户信息, 游戏在 onLoginRsp 时传入
 */
public class UnionUserInfo {

    private String union_user_id;
    private String access_token;

    public String getUnion_user_id() {
        return union_user_id;
    }

    public void setUnion_user_id(String union_user_id) {
        this.union_user_id = union_user_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
