package com.brareto.channel_base.bean;

/**
 * 联登接口返回的用户信息; 游戏可直接用它调用 onLoginRsp
 */
public class UnionLoginInfo extends UnionUserInfo {
}
