/*
 * Drives the game Activity end to end under Robolectric against a UnionServer instance. The static
 * block starts the server and publishes its URL. run() then answers the permission prompt, logs
 * in, reports a role twice, buys one item and shuts everything down. Each SDK call answers
 * asynchronously, so every step waits with waitFor, which idles the main looper until a Printer
 * callback fires or the server's activation, role or order list shows the expected request.
 */
package com.brareto.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.brareto.channel_base.bean.UnionLoginInfo;
import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.interfaces.UnionCallBack;
import com.brareto.unionserver.UnionServer;
import com.brareto.xiaomi_sdk_brareto.UnionXiaoMiSdk;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Runs the example game under Robolectric against the stand-ins (mvn test -Pexample).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    private static final String APP_KEY = "f37ea5c3585dc98565958cf22287c885";
    private static final UnionServer server;

    static {
        // A static initializer cannot throw a checked exception, so an IOException from starting
        // the server is rethrown unchecked and fails class loading.
        try {
            server = new UnionServer(APP_KEY, 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // This is set in the static block, before run() builds the Activity, so the property
        // exists before the SDK is created and initialised.
        System.setProperty("union.server", server.getUrl());
    }

    private static void print(String line) {
        System.out.println("[example] " + line);
    }

    /**
     * Polls for up to 10000 ms, idling the main looper so posted callbacks run and then sleeping
     * 20 ms. On timeout it returns without failing, and the caller carries on.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Prints what the SDK answers and remembers that it answered.
     */
    private static class Printer<T> implements UnionCallBack<T> {
        private final String name;
        /**
         * Volatile because the callback may set it on a different thread from the waitFor loop
         * that reads it.
         */
        volatile boolean done;
        T value;

        Printer(String name) {
            this.name = name;
        }

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
            // Login info is left out here because run() prints its two fields itself.
            print(name + " onSuccess" + (t instanceof UnionLoginInfo ? "" : " " + t));
        }

        @Override
        public void onFailure(int code, String msg) {
            done = true;
            print(name + " onFailure " + code + " " + msg);
        }
    }

    @Test
    public void run() throws Exception {
        print("union server stand-in at " + server.getUrl());
        ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        ExampleGameActivity game = controller.get();
        UnionXiaoMiSdk sdk = UnionXiaoMiSdk.getInstance();

        ShadowActivity.PermissionsRequest prompt = shadowOf(game).getLastRequestedPermission();
        print("prompt for " + prompt.requestedPermissions[0] + ", answered: granted");
        game.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> !server.getActivations().isEmpty());
        print("server recorded activations: " + server.getActivations());

        Printer<UnionLoginInfo> login = new Printer<>("login");
        sdk.login(game, login);
        waitFor(() -> login.done);
        // A failed login leaves value null, so the run ends here without reporting roles or
        // paying.
        if (login.value == null) {
            return;
        }
        print("login: union_user_id=" + login.value.getUnion_user_id() + " access_token=" + login.value.getAccess_token());
        sdk.onLoginRsp(game, login.value);

        JSONObject role = new JSONObject().put("roleID", "10001").put("roleName", "Aria").put("serverID", "1")
                .put("serverName", "S1");
        // Each report works on a copy made from role's text, because put changes the object it is
        // called on; role itself keeps only its four shared fields.
        sdk.uploadUserData(game, new JSONObject(role.toString()).put("action", 2).put("roleLevel", "1"));
        waitFor(() -> server.getRoleRecords().size() >= 1);
        sdk.uploadUserData(game, new JSONObject(role.toString()).put("action", 3).put("roleLevel", "2"));
        waitFor(() -> server.getRoleRecords().size() >= 2);
        for (JsonObject record : server.getRoleRecords()) {
            print("server recorded role: " + record.get("role"));
        }

        UnionPayInfo item = new UnionPayInfo();
        item.setProductName("60 gems");
        item.setProductDesc("a bag of 60 gems");
        item.setTotleChange(600);
        Printer<Integer> pay = new Printer<>("pay");
        sdk.pay(game, item, pay);
        waitFor(() -> pay.done);
        // Reads the last recorded order, which needs the list to be non-empty: with no orders,
        // get(-1) would throw.
        print("server recorded orders: " + server.getOrders().size() + ", last: "
                + server.getOrders().get(server.getOrders().size() - 1).get("order"));

        // Pausing, stopping and destroying the Activity reaches the SDK's onDestroy before the
        // server is stopped.
        controller.pause().stop().destroy();
        server.stop();
    }
}
