/*
 * Read-only detail record for one decoration company. Its private fields have getters but no
 * setters or constructor, so they can only be set by reflection, as a JSON parser does. Any string
 * left unset stays null, and favorableRate stays 0.
 */
package com.velnono.manager.ui.index.model;

/**
 * 装饰公司详情
 */
public class CompanyInfo {
    private String conpanyName;//公司名称
    private int favorableRate;//好评率，90 即 90%
    private String synopsis;//公司简介(html)
    private String image;//简介图
    private String label;//标签，逗号分隔
    private String slider;//轮播图，逗号分隔
    private String phone;//电话

    public String getConpanyName() {
        return conpanyName;
    }

    public int getFavorableRate() {
        return favorableRate;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getSlider() {
        return slider;
    }

    public String getPhone() {
        return phone;
    }
}
