/*
 * Holds the WeChat app id in a mutable static field, read through getAppId.
 */
package app.support;

/**
 * 微信APP_ID配置
 */
public final class WechatConfig {
    public static final WechatConfig INSTANCE = new WechatConfig();

    public static String appId = "YOUR_WECHAT_APP_ID";

    public final String getAppId() {
        return appId;
    }
}
