/*
 * Connects the dispatcher's single-SDK channel hooks to ITXUnionSDK. init starts the SDK and
 * registers the logout listener. login turns the SDK's login entity into a login response JSON,
 * and buy builds an order entity. uploadUserData maps action codes to SDK report types, and exit
 * relays the SDK's exit result. Dispatcher callbacks are kept in fields because the SDK answers
 * later through listeners, and userId, filled only on a successful login, is reused as the custom
 * field of every order.
 */
package com.ellefen.tianxie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.evdelix.union.dl_base.channelapi.SingleSDKChannelAPI;
import com.evdelix.union.dl_base.channelapi.bean.DLUserInfo;
import com.evdelix.union.dl_base.interfaces.IAccountActionListener;
import com.evdelix.union.dl_base.interfaces.IDispatcherCb;
import com.evdelix.union.dl_common.utils.JsonMaker;
import com.evdelix.union.dl_common.utils.LogUtil;
import com.itx.union.ITXUnionSDK;
import com.itx.union.entity.ITXDataEntity;
import com.itx.union.entity.ITXLoginEntity;
import com.itx.union.entity.ITXOrderEntity;
import com.itx.union.listener.ITXExitGameListener;
import com.itx.union.listener.ITXInitListener;
import com.itx.union.listener.ITXLoginListener;
import com.itx.union.listener.ITXLoginOutListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联运接入天邪SDK
 *
 */
public class TianxieChannelAPI extends SingleSDKChannelAPI.SingleSDK {

    /**
     * Prefix for the log lines written in uploadUserData.
     */
    private static final String TAG = TianxieChannelAPI.class.getName();
    /**
     * Callbacks kept from the latest login, logout, pay and exit calls; each is overwritten by the
     * next call of its method, so a late SDK answer reaches the newest callback.
     */
    private IDispatcherCb mLoginCb;
    private IDispatcherCb mLogoutCb;
    private IDispatcherCb mPayCb;
    private IDispatcherCb mExitCb;

    /**
     * SDK user id from the last successful login; null until then, and sent with each order in
     * buy.
     */
    private String userId;

    @Override
    public void onApplicationEvent(int eventType, Object... status) {
        super.onApplicationEvent(eventType, status);
        // Only eventType 2 is handled; status[0] must then be the Application, or the cast throws
        // ClassCastException.
        switch (eventType) {
            case 2:
                Application application = (Application) status[0];
                ITXUnionSDK.appInit(application);
                break;
        }
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // The SDK's onCreate receives null, not the activity.
        ITXUnionSDK.onCreate(null);
    }

    @Override
    public void init(Activity activity, boolean debug, final IDispatcherCb cb) {
        // The logout listener is registered here rather than in logout, so init must have run
        // before a logout call can produce any result.
        ITXUnionSDK.mainInit(activity, 1, new ITXInitListener() {
            @Override
            public void onInitFinish(Object o) {
                //初始化完成
                cb.onFinished(0, null);
            }
        }, new ITXLoginOutListener() {
            @Override
            public void loginOutSuccess(Object o) {
                //切换账号成功。
                LogUtil.d("UnionRebuild setLogoutCallBack onSuccess");
                // mLogoutCb takes priority over accountActionListener; since it is only assigned
                // in logout and never cleared, after the first logout call every later success
                // goes to it with code 22.
                if (mLogoutCb != null) {
                    LogUtil.d("UnionRebuild logoutCb");
                    mLogoutCb.onFinished(22, null);
                } else if (accountActionListener != null) {
                    LogUtil.d("UnionRebuild accountActionListener");
                    accountActionListener.onAccountLogout();
                }
            }

            @Override
            public void loginOutFail(Object o) {
                //切换账号失败。
                LogUtil.d("切换账号失败");
            }
        });
    }

    @Override
    public void login(Activity activity, IDispatcherCb dispatcherCb, IAccountActionListener accountActionListener) {
        super.login(activity, dispatcherCb, accountActionListener);
        // Kept in a field so the anonymous listener below reports to the callback of the most
        // recent login call.
        this.mLoginCb = dispatcherCb;
        ITXUnionSDK.login(new ITXLoginListener() {
            @Override
            public void loginSuccess(ITXLoginEntity itxLoginEntity) {
                String token = itxLoginEntity.getAuthorizeCode();
                userId = itxLoginEntity.getUserId();
                String marketId = itxLoginEntity.getAdPositionId();//广告位id
                String appId = itxLoginEntity.getPackageId();//游戏包id

                dLUserInfo = new DLUserInfo();
                dLUserInfo.sessionID = token;
                dLUserInfo.uid = userId;
                //登录id-广告位id-游戏包id
                String selfToken = userId + "-" + marketId + "-" + appId;
                // For example userId u1, ad position 7 and package 3 give the token u1-7-3; a null
                // part appears as the text null. The name argument comes from the freshly built
                // DLUserInfo, whose name this method never sets.
                JSONObject json = JsonMaker.makeLoginResponse(selfToken, dLUserInfo.name, dLUserInfo.sessionID, mChannelId, false, "");

                mLoginCb.onFinished(0, json);
            }

            @Override
            public void loginFail(Object o) {
                // Failure is passed on with code 10 and no JSON.
                mLoginCb.onFinished(10, null);
            }
        });
    }

    @Override
    public void logout(Activity activity, IDispatcherCb dispatcherCb) {
        // Stored before loginOut so that loginOutSuccess in init's listener can find it.
        this.mLogoutCb = dispatcherCb;
        //结果通过 init 中注册的 ITXLoginOutListener 回调
        ITXUnionSDK.loginOut();
    }

    @Override
    public void buy(Activity activity, String orderId, String roleId, String roleName, String roleLevel, String serverId, String serverName, String productName, String productID, String payInfo, final int productCount, int realPayMoney, String notifyUrl, String extra_info, IDispatcherCb dispatcherCb) {
        mPayCb = dispatcherCb;
        // realPayMoney goes to the SDK unchanged, the count is sent as text (3 becomes "3"), and
        // userId rides along as the custom field; it is null if no login has succeeded yet.
        ITXOrderEntity itxOrderEntity = ITXOrderEntity.create()
                .setMoney(realPayMoney)
                .setProductName(productName)
                .setRoleLevel(roleLevel)
                .setRoleName(roleName)
                .setServerId(serverId)
                .setServerName(serverName)
                .setTradeNo(orderId)
                .setProductValue("" + productCount)
                .setRoleId(roleId)
                .setCustom(userId);
        ITXUnionSDK.pay(itxOrderEntity);
    }

    @Override
    public void uploadUserData(Activity activity, JSONObject roleData) {
        super.uploadUserData(activity, roleData);
        try {
            // A missing or non-numeric action makes getInt throw; the catch below then only prints
            // the trace, and nothing is reported.
            int type = roleData.getInt("action");


            if (type == 4) {
                //action 4 不上报
            } else {
                ITXDataEntity itxDataEntity = ITXDataEntity.create();
                // Actions 6 to 10 map to SDK types 11 to 15 (for example 8 becomes 13) and carry
                // no role data; an action above 10 builds an entity but reports nothing.
                if (type >= 6) {
                    if (type == 6) {
                        //闪屏开始
                        LogUtil.d(TAG + " SPLASH_START");
                        ITXUnionSDK.reportData(itxDataEntity.setDataType(11));
                    } else if (type == 7) {
                        //闪屏结束
                        LogUtil.d(TAG + " SPLASH_FINISH");
                        ITXUnionSDK.reportData(itxDataEntity.setDataType(12));
                    } else if (type == 8) {
                        //加载开始
                        LogUtil.d(TAG + " LOADING_START");
                        ITXUnionSDK.reportData(itxDataEntity.setDataType(13));
                    } else if (type == 9) {
                        //加载结束
                        LogUtil.d(TAG + " LOADING_FINISH");
                        ITXUnionSDK.reportData(itxDataEntity.setDataType(14));
                    } else if (type == 10) {
                        //返回登录界面
                        LogUtil.d(TAG + " LOGIN_PAGE");
                        ITXUnionSDK.reportData(itxDataEntity.setDataType(15));
                    }
                } else {
                    // Role fields are read for every action below 6 except 4, including ones that
                    // report nothing, such as 5. A missing key such as roleID therefore jumps to
                    // the catch before any report. Actions 2, 1 and 3 map to types 1, 3 and 2.
                    itxDataEntity.setRoleId(roleData.getString("roleID"))
                            .setRoleName(roleData.getString("roleName"))
                            .setRoleLevel(roleData.getString("roleLevel"))
                            .setServerId(roleData.getString("serverID"))
                            .setServerName(roleData.getString("serverName"));
                    if (type == 2) {
                        //创建角色
                        LogUtil.d(TAG + " CREATE_ROLE");
                        ITXUnionSDK.reportData(itxDataEntity.setDataType(1));
                    } else if (type == 1) {
                        //进入游戏
                        LogUtil.d(TAG + " ENTER_SERVER");
                        ITXUnionSDK.reportData(itxDataEntity.setDataType(3));
                    } else if (type == 3) {
                        //升级上报
                        LogUtil.d(TAG + " UPDATE_LEVEL");
                        ITXUnionSDK.reportData(itxDataEntity.setDataType(2));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openUserCenter(Activity activity, IDispatcherCb callback) {
    }

    @Override
    public void exit(Activity activity, IDispatcherCb callback) {
        mExitCb = callback;
        ITXUnionSDK.exit(new ITXExitGameListener() {
            @Override
            public void onExitFinish(Object o) {
                //用户处理退出即可
                JSONObject cbJSon = new JSONObject();
                try {
                    cbJSon.put("msg", "退出游戏");
                    cbJSon.put("content", 32);
                    cbJSon.put("extra", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The exit result goes out with code 25 and content 32; if exit was called again
                // before this fires, the newest callback receives it.
                mExitCb.onFinished(25, cbJSon);
            }
        });
    }

    @Override
    public void onStart(Activity activity) {
        // Each forwarding lifecycle method runs the base class first, then the matching SDK hook.
        super.onStart(activity);
        ITXUnionSDK.onStart();
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        ITXUnionSDK.onRestart();
    }

    @Override
    public void onResume(Activity activity, IDispatcherCb callback) {
        super.onResume(activity, callback);
        ITXUnionSDK.onResume();
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        ITXUnionSDK.onPause();
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        ITXUnionSDK.onStop();
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        ITXUnionSDK.onDestroy();
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        ITXUnionSDK.onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Activity and permission results are handed to the SDK together with the activity, unlike
        // the lifecycle hooks above, which pass none or only the intent.
        ITXUnionSDK.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        ITXUnionSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration config) {
    }
}
