/*
 * A read-only holder for the detail fields of one case, all reached through getters. image is the
 * raw comma-separated string, not a list, so callers must split it. price is a double, and how it
 * is formatted for display is up to the caller.
 */
package com.velnono.manager.ui.index.model;

/**
 * 案例详情
 */
public class CaseInfo {
    private String name;//案例名称
    private String image;//图片，逗号分隔
    private String designerName;//设计师
    private String conpanyName;//装饰公司
    private String style;//装修风格
    private String area;//面积
    private double price;//造价
    private String description;//案例介绍

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDesignerName() {
        return designerName;
    }

    public String getConpanyName() {
        return conpanyName;
    }

    public String getStyle() {
        return style;
    }

    public String getArea() {
        return area;
    }

    public double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
