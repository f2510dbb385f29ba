/*
 * Checks the envelope that NetworkClient.transferParams builds: its keys come out in sorted order,
 * the caller's parameters sit under verify, the role time follows RoleInfo.SDK_CAN_RESET_TIME, and
 * sign matches a signature that expectedSign recomputes on its own.
 */
package com.brareto.channel_base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brareto.channel_base.common.RoleInfo;
import com.brareto.xiaomi_sdk_brareto.UnionSdkTestBase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkClientTest extends UnionSdkTestBase {

    /**
     * Signs by joining every key except sign in sorted order as key=JSON value, separated by &,
     * then appending APP_KEY and taking MD5. For example, {a:1, b:"x"} gives a=1&b="x" before the
     * key.
     */
    private static String expectedSign(Map<String, Object> envelope) throws Exception {
        // serializeNulls writes null values as null, and disableHtmlEscaping keeps characters such
        // as < and = literal, which the url parameter exercises.
        Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
        List<String> keys = new ArrayList<>(envelope.keySet());
        keys.remove("sign");
        keys.sort(null);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(text.length() == 0 ? "" : "&").append(key).append('=').append(gson.toJson(envelope.get(key)));
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest((text + APP_KEY).getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as positive, and %032x restores any leading zeros.
        return String.format("%032x", new BigInteger(1, md5));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void envelopeIsSortedAndSignedWithTheAppKey() throws Exception {
        initGranted();
        RoleInfo.SDK_CAN_RESET_TIME = 1700000000;
        Map<String, Object> params = new HashMap<>();
        params.put("url", "https://a.example/x?y=1&z=<2>");
        params.put("empty", null);

        Map<String, Object> envelope = NetworkClient.getInstance().transferParams(params, true, true);
        assertEquals(List.of("channel_platform", "device", "game", "other", "role", "sign", "verify"),
                new ArrayList<>(envelope.keySet()));
        assertEquals(params, envelope.get("verify"));
        assertEquals("1700000000", ((Map<String, Object>) envelope.get("role")).get("time"));
        assertEquals(expectedSign(envelope), envelope.get("sign"));

        // With empty parameters and the second argument false, the envelope carries neither verify
        // nor role but is still signed.
        Map<String, Object> noParams = NetworkClient.getInstance().transferParams(new HashMap<>(), false, true);
        assertFalse(noParams.containsKey("verify"));
        assertFalse(noParams.containsKey("role"));
        assertEquals(expectedSign(noParams), noParams.get("sign"));
    }
}
