/*
 * Lists the calls a game makes on a channel's union SDK: start-up, login and the login reply,
 * payment, exit, role reports, the Activity lifecycle and permission results. Login, pay and exit
 * answer through a UnionCallBack. ExampleGameActivity calls onCreate, then init, and forwards
 * permission results.
 */
package com.brareto.channel_base.interfaces;

import android.app.Activity;
import android.content.Context;

import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.bean.UnionUserInfo;

import org.json.JSONObject;

/**
 * 游戏调用的联运SDK接口, 每个渠道实现一份
 */
public interface IUnionSdk {
    void init(Activity context);

    void onLoginRsp(Context context, UnionUserInfo unionUserInfo);

    void login(Context context, UnionCallBack callBack);

    void pay(Activity context, UnionPayInfo unionPayInfo, UnionCallBack callBack);

    void exit(Activity context, UnionCallBack callBack);

    void uploadUserData(Activity context, JSONObject params);

    void onCreate(Activity context);

    void onStart(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onStop(Activity context);

    void onDestroy(Activity context);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
