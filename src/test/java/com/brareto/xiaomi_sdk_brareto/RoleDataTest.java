/*
 * Checks what uploadUserData does with a game's role data before and after login. After
 * loginAndRespond, the role goes to the server's record endpoint together with the user's id and
 * token. Before login, it is only kept in CacheManager. The role helper builds the JSON a game
 * passes in, with the action and level as arguments.
 */
package com.brareto.xiaomi_sdk_brareto;

import static org.junit.Assert.assertEquals;

import com.brareto.channel_base.bean.UnionUserInfo;
import com.brareto.channel_base.common.CacheManager;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;

public class RoleDataTest extends UnionSdkTestBase {

    /**
     * This helper has package visibility so PayTest can reuse it; only the action and level vary.
     */
    static JSONObject role(int action, String level) throws Exception {
        return new JSONObject().put("action", action).put("roleID", "r-42").put("roleLevel", level)
                .put("roleName", "剑客/Swordsman").put("serverID", "s1").put("serverName", "一区");
    }

    @Test
    public void afterLoginTheRoleIsSentWithTheUser() throws Exception {
        initGranted();
        UnionUserInfo user = loginAndRespond();
        int sent = server.getRoleRecords().size();
        sdk.uploadUserData(activity, role(1, "7"));
        // Index sent is the first record added by this upload, because the list grows by one for
        // each accepted record.
        idleUntil(() -> server.getRoleRecords().size() > sent);

        JsonObject record = server.getRoleRecords().get(sent);
        JsonObject role = record.getAsJsonObject("role");
        assertEquals("r-42", role.get("role_id").getAsString());
        assertEquals("7", role.get("role_level").getAsString());
        assertEquals("剑客/Swordsman", role.get("role_name").getAsString());
        assertEquals("s1", role.get("server_id").getAsString());
        assertEquals("一区", role.get("server_name").getAsString());
        JsonObject verify = record.getAsJsonObject("verify");
        assertEquals(user.getUnion_user_id(), verify.get("user_id").getAsString());
        assertEquals(user.getAccess_token(), verify.get("access_token").getAsString());
        assertEquals("upload_role", verify.get("event").getAsString());

        // With action 4 nothing is sent and the cached level stays 7, as the two checks below
        // require.
        sdk.uploadUserData(activity, role(4, "8"));
        idleAWhile();
        assertEquals(sent + 1, server.getRoleRecords().size());
        assertEquals("7", CacheManager.getInstance().getGameInfo().getRole_level());
    }

    @Test
    public void beforeLoginTheRoleIsCachedButNotSent() throws Exception {
        initGranted();
        int sent = server.getRoleRecords().size();
        // With action 2 and no login, nothing reaches the server, yet the cached level becomes 9.
        sdk.uploadUserData(activity, role(2, "9"));
        idleAWhile();

        assertEquals(sent, server.getRoleRecords().size());
        assertEquals("9", CacheManager.getInstance().getGameInfo().getRole_level());
    }
}
