/*
 * Holds a decoration company's entry application as read-only values. The qualification images
 * come as one comma-separated string, so callers split it themselves.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 装饰公司入驻信息
 */
public class CompanyApplyInfo {
    private String conpanyName;//公司名称
    private String phone;
    private String address;
    private String synopsis;//公司简介
    private String image;//资质图片，逗号分隔

    public String getConpanyName() {
        return conpanyName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getImage() {
        return image;
    }
}
