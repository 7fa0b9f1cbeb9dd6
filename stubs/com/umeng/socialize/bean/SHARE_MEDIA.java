// Plain stand-in for U-Share's SHARE_MEDIA (Umeng), written from this app's callers; not the
// library's code. Only the platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
