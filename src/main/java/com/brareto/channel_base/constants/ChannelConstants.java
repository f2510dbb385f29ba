/*
 * Global constants: the SDK version string, the channel identity, response messages and result
 * codes.
 */
package com.brareto.channel_base.constants;

/**
 * 全局配置
 */

public class ChannelConstants {

    public static final String VERSION = "1.1.0";

    public static class ChannelDefine {
        public static final String AGENT_TYPE = "2";
        public static final int PLATFORM_CHANNEL = 7;//当前渠道标识
        public static final String CHANNEL_NAME = "xiaomi";
        /**
         * PAY_TYPE and USE_OKHTTP are not final, so other code can change them at runtime.
         */
        public static int PAY_TYPE = 38;//当前渠道支付方式
        public static boolean USE_OKHTTP = false;//是否使用第三方网络框架
    }

    public static class SdkMsg {
        public static final String NET_WORK_EXCEPTION = "网络异常";
        public static final String DATA_EXCEPTION = "数据异常";
    }

    public static class SdkCode {
        /**
         * Result codes: 1 means success, -1 a general failure, 10 a login failure and 20 a payment
         * failure.
         */
        public static final int CODE_FAIL_NORMAL = -1;
        public static final int CODE_OK = 1;
        public static final int CODE_FALI_LOGIN = 10;
        public static final int CODE_FALI_PAY = 20;
    }
}
