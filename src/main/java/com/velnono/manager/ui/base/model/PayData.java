/*
 * Read-only carrier of payment parameters: there is no constructor or setter, so the fields can
 * only be filled by reflective deserialization, and every getter otherwise returns null.
 */
package com.velnono.manager.ui.base.model;

/**
 * 支付参数。payPath is the Alipay order string; the other fields fill the WeChat PayReq.
 */
public class PayData {
    private String payPath;//支付宝订单信息
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is kept as a String, not a number, and handed out unchanged.
     */
    private String timestamp;
    private String sign;

    public String getPayPath() {
        return payPath;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
