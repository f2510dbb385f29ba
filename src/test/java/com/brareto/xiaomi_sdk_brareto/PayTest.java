/*
 * Drives the SDK's pay call through the local UnionServer and MiCommplatform, and checks where an
 * order stops: before onLoginRsp, at the server, or at the Xiaomi payment step. Where a login is
 * needed, a test runs loginAndRespond first, then pays for an item built by item and waits for the
 * Result callback. Every failure asserted here arrives with code 20. What the SDK handed to
 * MiCommplatform is read back from the log under its tag.
 */
package com.brareto.xiaomi_sdk_brareto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brareto.channel_base.bean.UnionPayInfo;
import com.brareto.channel_base.bean.UnionUserInfo;
import com.google.gson.JsonObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class PayTest extends UnionSdkTestBase {

    /**
     * The price goes in through setTotleChange. The test below shows 600 reaching MiCommplatform
     * as amount=6, so the value is divided by 100 on the way.
     */
    static UnionPayInfo item(int fen) {
        UnionPayInfo payInfo = new UnionPayInfo();
        payInfo.setProductName("60 gems");
        payInfo.setProductDesc("a bag of gems");
        payInfo.setTotleChange(fen);
        return payInfo;
    }

    /**
     * MiCommplatform logs each call under this tag, so the last entry holds the MiBuyInfo text of
     * the latest miUniPay. If nothing was logged, get throws.
     */
    private static String lastPayLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MiCommplatform");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void beforeLoginResponseNothingIsSent() {
        initGranted();
        // The count is taken first, so the check below shows whether this pay added an order,
        // whatever earlier tests left on the shared server.
        int orders = server.getOrders().size();
        Result<Integer> pay = new Result<>();
        sdk.pay(activity, item(600), pay);
        idleAWhile();

        assertEquals(orders, server.getOrders().size());
        assertEquals(20, pay.code);
    }

    @Test
    public void orderIsPlacedAndHandedToXiaomiUnpaid() throws Exception {
        initGranted();
        UnionUserInfo user = loginAndRespond();
        sdk.uploadUserData(activity, RoleDataTest.role(1, "7"));
        int roles = server.getRoleRecords().size();
        Result<Integer> pay = new Result<>();
        sdk.pay(activity, item(600), pay);
        // The wait also covers a new role record, so that request has finished before the checks
        // run.
        idleUntil(() -> pay.done && server.getRoleRecords().size() > roles);

        assertEquals(20, pay.code);
        // MiCommplatform answers -18003 unless setPaid(true) was called, so the order exists but
        // is unpaid.
        assertEquals("支付失败 : -18003", pay.msg);
        JsonObject order = server.getOrders().get(server.getOrders().size() - 1);
        assertEquals(user.getAccess_token(), order.getAsJsonObject("verify").get("access_token").getAsString());
        assertEquals(7, order.getAsJsonObject("verify").get("platform_id").getAsInt());
        String orderSn = order.getAsJsonObject("order").get("order_sn").getAsString();
        String received = lastPayLog();
        // The Xiaomi order id must be the order_sn the server issued, and the amount must be 600
        // divided by 100.
        assertTrue(received, received.contains("cpOrderId=" + orderSn + ", amount=6, cpUserInfo=pay_type=38"));
        assertTrue(received, received.contains("roleName=剑客/Swordsman"));
        assertTrue(received, received.contains("lv=7"));
    }

    @Test
    public void paidOrderSucceeds() {
        initGranted();
        loginAndRespond();
        // MiCommplatform is a shared singleton, so the paid flag is reset in finally for the tests
        // that follow.
        MiCommplatform.getInstance().setPaid(true);
        try {
            Result<Integer> pay = new Result<>();
            sdk.pay(activity, item(600), pay);
            idleUntil(() -> pay.done);
            assertEquals(Integer.valueOf(0), pay.value);
        } finally {
            MiCommplatform.getInstance().setPaid(false);
        }
    }

    @Test
    public void orderRefusedByTheServerFails() {
        initGranted();
        loginAndRespond();
        int orders = server.getOrders().size();
        Result<Integer> pay = new Result<>();
        // At a zero price the server rejects the order before storing it, and the SDK reports that
        // text with code 20.
        sdk.pay(activity, item(0), pay);
        idleUntil(() -> pay.done);

        assertEquals(20, pay.code);
        assertEquals("total_fee must be positive", pay.msg);
        assertEquals(orders, server.getOrders().size());
    }
}
