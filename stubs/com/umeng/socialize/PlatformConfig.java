// Plain stand-in for U-Share's PlatformConfig (Umeng), written from this app's callers; not the
// library's code. The share service is not rebuilt, so the WeChat keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
