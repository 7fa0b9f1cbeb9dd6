/*
 * One row of the company list, a smaller counterpart of CompanyInfo with an id added. It has
 * getters only, so its fields are set by reflection, and unset values stay null or 0.
 */
package com.velnono.manager.ui.index.model;

/**
 * 装饰公司列表项
 */
public class CompanyItem {
    private int id;
    private String conpanyName;//公司名称
    private String image;//logo
    private int favorableRate;//好评率

    public int getId() {
        return id;
    }

    public String getConpanyName() {
        return conpanyName;
    }

    public String getImage() {
        return image;
    }

    public int getFavorableRate() {
        return favorableRate;
    }
}
