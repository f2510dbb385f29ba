/*
 * Stand-in for the Xiaomi game SDK (not the real SDK, which no package registry serves): the
 * members that this project calls, nothing more. Like the real SDK it answers later, on the main
 * looper, and a second call while one is running answers -18006. Login answers 0 with this
 * device's uid and a fresh session. Payment is never made: it answers unpaid (-18003) unless
 * setPaid(true) was called (tests only), and an order with no id or amount fails (-18003).
 * Everything it receives is logged under the tag "MiCommplatform".
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {

    private static final String TAG = "MiCommplatform";
    private static final int CODE_OK = 0;
    private static final int CODE_FAILED = -18003;
    private static final int CODE_EXECUTING = -18006;

    private static MiCommplatform instance = new MiCommplatform();

    private final String uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L));
    private boolean loginRunning;
    private boolean payRunning;
    private boolean paid;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate " + activity.getClass().getName());
    }

    public void onMainActivityDestory() {
        Log.i(TAG, "onMainActivityDestory");
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        Log.i(TAG, "miLogin");
        if (loginRunning) {
            new Handler(Looper.getMainLooper()).post(() -> listener.finishLoginProcess(CODE_EXECUTING, null));
            return;
        }
        loginRunning = true;
        final MiAccountInfo account = new MiAccountInfo(uid, UUID.randomUUID().toString());
        new Handler(Looper.getMainLooper()).post(() -> {
            loginRunning = false;
            listener.finishLoginProcess(CODE_OK, account);
        });
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + buyInfo);
        if (payRunning) {
            new Handler(Looper.getMainLooper()).post(() -> listener.finishPayProcess(CODE_EXECUTING));
            return;
        }
        payRunning = true;
        boolean valid = buyInfo.getCpOrderId() != null && !buyInfo.getCpOrderId().isEmpty() && buyInfo.getAmount() > 0;
        final int code = valid && paid ? CODE_OK : CODE_FAILED;
        new Handler(Looper.getMainLooper()).post(() -> {
            payRunning = false;
            listener.finishPayProcess(code);
        });
    }

    /**
     * For tests only: whether the user pays (default: unpaid).
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
