/*
 * Read-only detail record for one designer. Its private fields have getters but no setters or
 * constructor, so they can only be filled by reflection, as a JSON parser does. A field missing
 * from the parsed data stays null. style, productImg and label each pack several values into one
 * string, and price stays text rather than a number, so no arithmetic is done on it here.
 */
package com.velnono.manager.ui.index.model;

/**
 * 设计师详情
 */
public class DesignerInfo {
    private String headPhoto;//头像
    private String nickName;
    private String account;
    private String levelName;//等级
    private String personIntro;//个人简介
    private String serviceIntro;//服务介绍
    private String serviceAddress;//服务区域
    private String price;//设计费，原样显示
    private String style;//擅长风格，逗号分隔
    private String productImg;//作品图，逗号分隔
    private String label;//标签，逗号分隔

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAccount() {
        return account;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getPersonIntro() {
        return personIntro;
    }

    public String getServiceIntro() {
        return serviceIntro;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getPrice() {
        return price;
    }

    public String getStyle() {
        return style;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getLabel() {
        return label;
    }
}
