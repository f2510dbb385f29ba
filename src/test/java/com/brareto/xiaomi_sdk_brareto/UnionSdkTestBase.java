package com.brareto.xiaomi_sdk_brareto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.brareto.channel_base.bean.UnionLoginInfo;
import com.brareto.channel_base.bean.UnionUserInfo;
import com.brareto.channel_base.common.UnionSdkInfo;
import com.brareto.channel_base.interfaces.UnionCallBack;
import com.brareto.unionserver.UnionServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs the SDK as a game does, against the union server stand-in, which starts once and is set as
 * the union.server setting before any SDK class loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnionSdkTestBase {

    public static final String APP_KEY = "f3a9c2e7b5d14068a1c9e2f7b3d5a6c8";
    protected static UnionServer server = startServer(APP_KEY, 0);

    protected Activity activity;
    protected UnionXiaoMiSdk sdk;

    protected static UnionServer startServer(String appKey, int port) {
        try {
            UnionServer started = new UnionServer(appKey, port);
            System.setProperty("union.server", started.getUrl());
            return started;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test starts as a new game process would: UnionSdkInfo takes the next init, and the SDK
     * holds no user.
     */
    @Before
    public void freshProcess() throws Exception {
        Field context = UnionSdkInfo.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(UnionSdkInfo.getInstance(), null);
        Field instance = UnionXiaoMiSdk.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = UnionXiaoMiSdk.getInstance();
    }

    protected void initGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        int sent = server.getActivations().size();
        sdk.init(activity);
        idleUntil(() -> server.getActivations().size() > sent);
    }

    /**
     * Logs in and hands the result to onLoginRsp, as a game does.
     */
    protected UnionUserInfo loginAndRespond() {
        Result<UnionLoginInfo> login = new Result<>();
        sdk.login(activity, login);
        idleUntil(() -> login.done);
        sdk.onLoginRsp(activity, login.value);
        return login.value;
    }

    /**
     * Runs the main looper, where Volley and the Xiaomi stand-in answer, until the condition holds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Runs the main looper for a while, for checks that nothing happens.
     */
    public static void idleAWhile() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Result<T> implements UnionCallBack<T> {
        public volatile boolean done;
        public T value;
        public int code;
        public String msg;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }
    }
}
