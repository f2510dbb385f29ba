/*
 * Adapts the Xiaomi game center SDK to the IUnionSdk contract as a single shared instance. Login
 * runs in two steps: miLogin yields a uid and session, and ChannelRepertory.authLogin turns them
 * into the UnionLoginInfo the caller receives. The host must then pass the resulting user info to
 * onLoginRsp, because pay fails until that field is set. uploadUserData keeps the latest role
 * parameters, which XiaoMiPayManager reads back through getUserInfoParams when it builds a
 * purchase. The Mi platform's activity lifecycle hooks are forwarded from onCreate and onDestroy,
 * and permission results go to PermissionUtils.
 */
package com.brareto.xiaomi_sdk_brareto;

import android.app.Activity;
import android.content.Context;

import com.brareto.channel_base.bean.UnionGameInfo;
import com.brareto.channel_base.bean.UnionLoginInfo;
import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.bean.UnionUserInfo;
import com.brareto.channel_base.common.CacheManager;
import com.brareto.channel_base.common.DeviceInfo;
import com.brareto.channel_base.common.RoleInfo;
import com.brareto.channel_base.common.UnionSdkInfo;
import com.brareto.channel_base.constants.ChannelConstants.ChannelDefine;
import com.brareto.channel_base.constants.ChannelConstants.SdkCode;
import com.brareto.channel_base.interfaces.IUnionSdk;
import com.brareto.channel_base.interfaces.UnionCallBack;
import com.brareto.channel_base.play.ChannelRepertory;
import com.brareto.channel_base.utils.LogUtil;
import com.brareto.channel_base.utils.PermissionUtils;
import com.brareto.xiaomi_sdk_brareto.pay.XiaoMiPayManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.json.JSONObject;

public class UnionXiaoMiSdk implements IUnionSdk {

    private static UnionXiaoMiSdk mInstance;
    /**
     * Set only by onLoginRsp; pay and role uploads depend on it.
     */
    private UnionUserInfo mUnionUserInfo;

    /**
     * The last params passed to uploadUserData, stored even when null or when the action is 4.
     */
    private JSONObject userInfoParams;

    private UnionXiaoMiSdk() {
    }

    /**
     * Created lazily; the second null check inside the class lock keeps two threads from each
     * creating an instance.
     */
    public static UnionXiaoMiSdk getInstance() {
        if (mInstance == null) {
            synchronized (UnionXiaoMiSdk.class) {
                if (mInstance == null) {
                    mInstance = new UnionXiaoMiSdk();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void init(Activity context) {
        DeviceInfo.getInstance().init(context);
        UnionSdkInfo.getInstance().initSdk(context);
    }

    @Override
    public void onLoginRsp(Context context, UnionUserInfo unionUserInfo) {
        // pay() fails until this has stored the user info, and role uploads are skipped while it
        // is null.
        mUnionUserInfo = unionUserInfo;
        // Epoch seconds of the login response; for example, 12,345,678 ms gives 12,345.
        RoleInfo.SDK_CAN_RESET_TIME = (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    public void login(Context context, final UnionCallBack callBack) {

        // The context is cast to Activity, so callers must pass an Activity or the cast throws.
        MiCommplatform.getInstance().miLogin((Activity) context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                switch (code) {
                    case 0: //登录成功
                        // A success code only starts the server-side auth, and the caller's
                        // callback fires when authLogin answers.
                        String session = accountInfo.getSessionId();
                        String uid = accountInfo.getUid();
                        // The nested callback forwards success and failure unchanged, so the
                        // caller sees authLogin's own failure code and message.
                        ChannelRepertory.authLogin(uid, session, new UnionCallBack<UnionLoginInfo>() {
                            @Override
                            public void onSuccess(UnionLoginInfo unionLoginInfo) {
                                if (callBack != null) {
                                    callBack.onSuccess(unionLoginInfo);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                if (callBack != null) {
                                    callBack.onFailure(code, msg);
                                }
                            }
                        });

                        break;
                    // Every failure code, including unknown ones, reaches the caller as CODE_FALI_LOGIN
                    // with a differing message.
                    case -12: //取消登录
                        if (callBack != null) {
                            callBack.onFailure(SdkCode.CODE_FALI_LOGIN, "取消登录");
                        }
                        break;
                    case -102: //登录失败
                        if (callBack != null) {
                            callBack.onFailure(SdkCode.CODE_FALI_LOGIN, "登录失败");
                        }
                        break;
                    case -18006: //登录操作正在进行中
                        if (callBack != null) {
                            callBack.onFailure(SdkCode.CODE_FALI_LOGIN, "登录操作正在进行中");
                        }
                        break;
                    default:
                        if (callBack != null) {
                            callBack.onFailure(SdkCode.CODE_FALI_LOGIN, "登录失败");
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void pay(Activity context, UnionPayInfo unionPayInfo, UnionCallBack callBack) {
        if (mUnionUserInfo == null) {
            LogUtil.d("pay...... please second login first");
            // callBack is used here without a null check, so callers must always supply one.
            callBack.onFailure(SdkCode.CODE_FALI_PAY, "please second login first");
        } else {
            // Token and this channel's platform id go on the pay info before the order is placed.
            unionPayInfo.setAccessToken(mUnionUserInfo.getAccess_token());
            unionPayInfo.setPlatform_id(ChannelDefine.PLATFORM_CHANNEL);
            XiaoMiPayManager.miPay(context, mUnionUserInfo, unionPayInfo, callBack);
            // Role data cached by uploadUserData is uploaded with the stored user id and token
            // each time a pay request passes the login check.
            RoleInfo.uploadRoleInfo(mUnionUserInfo.getUnion_user_id(), mUnionUserInfo.getAccess_token());
        }
    }

    @Override
    public void exit(Activity context, UnionCallBack callBack) {

    }


    @Override
    public void uploadUserData(Activity context, JSONObject params) {
        // Stored before the null check, so a null call clears the params that XiaoMiPayManager
        // later reads, and no role bundle is added.
        userInfoParams = params;

        if (userInfoParams == null) {
            return;
        }


        // optInt returns 0 for a missing action, so params without one are treated like any non-4
        // action. For action 4 nothing is cached or uploaded, but the params still stay stored.
        if (params.optInt("action") != 4) {
            UnionGameInfo unionGameInfo = new UnionGameInfo();
            LogUtil.d("" + params);
            // optString yields an empty string for missing keys, so absent fields are cached as
            // empty rather than null.
            unionGameInfo.setRole_id(params.optString("roleID"));
            unionGameInfo.setRole_level(params.optString("roleLevel"));
            unionGameInfo.setRole_name(params.optString("roleName"));
            unionGameInfo.setServer_id(params.optString("serverID"));
            unionGameInfo.setServer_name(params.optString("serverName"));
            LogUtil.d("unionGameInfo:" + unionGameInfo.toString());
            CacheManager.getInstance().setGameInfo(unionGameInfo);

            // Before onLoginRsp the role data is only cached; it is uploaded on a later call or at
            // pay time.
            if (mUnionUserInfo != null) {
                RoleInfo.uploadRoleInfo(mUnionUserInfo.getUnion_user_id(), mUnionUserInfo.getAccess_token());
            }
        }

    }

    /**
     * Read by XiaoMiPayManager.pay to attach role details to the Mi purchase.
     */
    public JSONObject getUserInfoParams() {
        return userInfoParams;
    }

    @Override
    public void onCreate(Activity context) {
        LogUtil.d("brareto:oncreate");
        // Forwards the main activity's creation to the Mi platform; onDestroy makes the matching
        // teardown call.
        MiCommplatform.getInstance().onMainActivityCreate(context);
        LogUtil.d("brareto:oncreate2");
    }

    @Override
    public void onResume(Activity context) {

    }

    @Override
    public void onPause(Activity context) {

    }

    @Override
    public void onStop(Activity context) {

    }

    @Override
    public void onDestroy(Activity context) {
        MiCommplatform.getInstance().onMainActivityDestory();
    }

    @Override
    public void onStart(Activity context) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with any other request code, or with no pending callback, are dropped.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE && PermissionUtils.mPermissionCallback != null) {
            PermissionUtils.mPermissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
