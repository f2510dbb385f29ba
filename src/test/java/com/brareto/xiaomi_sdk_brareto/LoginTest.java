/*
 * Checks the SDK's login flow against the local UnionServer. Each test first runs initGranted so
 * the SDK has been initialised, then calls login or onLoginRsp. The outcome is read from a Result
 * callback once the main looper has delivered it. Every failure asserted here arrives with code 10
 * and the message the callback received.
 */
package com.brareto.xiaomi_sdk_brareto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brareto.channel_base.bean.UnionLoginInfo;
import com.brareto.channel_base.bean.UnionUserInfo;
import com.brareto.channel_base.common.RoleInfo;
import com.brareto.channel_base.constants.ChannelConstants.SdkMsg;
import com.brareto.unionserver.UnionServer;

import org.junit.Test;

import java.net.URI;

public class LoginTest extends UnionSdkTestBase {

    @Test
    public void loginAnswersTheUnionUserThatTheServerIssued() {
        initGranted();
        Result<UnionLoginInfo> login = new Result<>();
        sdk.login(activity, login);
        idleUntil(() -> login.done);

        assertFalse(login.value.getUnion_user_id().isEmpty());
        // The server builds the token from a UUID with its dashes removed, 36 characters less 4,
        // hence 32.
        assertEquals(32, login.value.getAccess_token().length());
    }

    @Test
    public void secondLoginWhileOneRunsFails() {
        initGranted();
        Result<UnionLoginInfo> first = new Result<>();
        Result<UnionLoginInfo> second = new Result<>();
        sdk.login(activity, first);
        sdk.login(activity, second);
        // This call must not throw, so the SDK has to accept a null callback while a login is
        // running.
        sdk.login(activity, null);
        idleUntil(() -> first.done && second.done);

        assertTrue(first.value != null);
        // The second call arrives while the first is still waiting on the main looper, so it fails
        // with code 10 and the "login in progress" message.
        assertEquals(10, second.code);
        assertEquals("登录操作正在进行中", second.msg);
    }

    @Test
    public void serverRefusalAndNetworkErrorFailTheLogin() throws Exception {
        initGranted();
        // Replacement servers are started on this same port, because the SDK keeps calling the URL
        // that was set when the test class loaded.
        int port = URI.create(server.getUrl()).getPort();
        server.stop();
        try {
            Result<UnionLoginInfo> offline = new Result<>();
            // With nothing listening on the port, the request fails at the network level and the
            // SDK reports its network-exception message.
            sdk.login(activity, offline);
            idleUntil(() -> offline.done);
            assertEquals(10, offline.code);
            assertEquals(SdkMsg.NET_WORK_EXCEPTION, offline.msg);

            // A server with a different app key computes different signatures, so it refuses the
            // SDK's signed login with "sign error", and the SDK passes that text on.
            UnionServer otherKey = startServer("another-app-key", port);
            try {
                Result<UnionLoginInfo> refused = new Result<>();
                sdk.login(activity, refused);
                idleUntil(() -> refused.done);
                assertEquals(10, refused.code);
                assertEquals("sign error", refused.msg);
            } finally {
                otherKey.stop();
            }
        } finally {
            // This runs even when an assertion fails, so later tests find a server with the right
            // key on the original port. The shared static field is replaced because the old server
            // was stopped.
            server = startServer(APP_KEY, port);
        }
    }

    @Test
    public void loginResponseStoresTheLoginTime() {
        initGranted();
        // The time is taken in seconds, the unit the checks below use; SDK_CAN_RESET_TIME must
        // fall between this reading and the one after onLoginRsp.
        long before = System.currentTimeMillis() / 1000;
        UnionUserInfo user = new UnionUserInfo();
        user.setUnion_user_id("1");
        user.setAccess_token("token");
        // onLoginRsp is called directly with hand-made values, with no login before it.
        sdk.onLoginRsp(activity, user);

        assertTrue(RoleInfo.SDK_CAN_RESET_TIME >= before);
        assertTrue(RoleInfo.SDK_CAN_RESET_TIME <= System.currentTimeMillis() / 1000);
    }
}
