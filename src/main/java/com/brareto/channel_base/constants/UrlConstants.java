package com.brareto.channel_base.constants;

/**
 * 存放Url地址
 */

public class UrlConstants {

    /**
     * Login and activation share this base and payment uses PAY_HOST. Paths are appended directly,
     * so both bases must keep their trailing slash.
     */
    public static final String HOST = server("https://auth.sdk-service.example/v1/");//登陆以及激活的接口域名

    private static final String PAY_HOST = server("https://pay.sdk-service.example/v1/");

    public static final String ACTIVATE_URL = HOST + "activeAccept";//激活上报的接口

    public static final String UNION_LOGIN_URL = HOST + "OauthNew/otherOpenAuthorize";//联登接口

    /**
     * Role upload uses its own host, not HOST.
     */
    public static final String UPLOAD_USER_DATA = server("https://data.sdk-service.example/v1/receive/record");//角色信息提交接口

    public static final String UNION_ORDER_URL = PAY_HOST + "PayNew/order";//订单创造接口

    public static final String SWITCH_PAY_URL = PAY_HOST + "PayNew/strategyOfApplication";//获取支付方式切换

    public static final String UNION_OPPO_EXCHANGE_URL = HOST + "OauthNew/getAdvertChannel";

    /**
     * The system property union.server (e.g. http://127.0.0.1:8080) replaces the scheme and host
     * of every address above; without it they stay as written.
     */
    private static String server(String address) {
        String server = System.getProperty("union.server");
        return server == null ? address : address.replaceFirst("^https://[^/]+", server);
    }

}
