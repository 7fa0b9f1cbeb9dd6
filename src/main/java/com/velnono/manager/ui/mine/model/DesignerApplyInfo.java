/*
 * Holds a designer's entry application as read-only strings. style and image are comma-separated
 * lists, and price is a string rather than a number, so no arithmetic is done on it here.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 设计师入驻信息
 */
public class DesignerApplyInfo {
    private String name;
    private String phone;
    private String style;//擅长风格，逗号分隔
    private String price;//设计费
    private String serviceAddress;//服务区域
    private String personIntro;//个人简介
    private String image;//作品图，逗号分隔

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStyle() {
        return style;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getPersonIntro() {
        return personIntro;
    }

    public String getImage() {
        return image;
    }
}
