/*
 * Holds one home banner slide, whose only value is its image URL.
 */
package com.velnono.manager.ui.base.model;

/**
 * 首页轮播图
 */
public class BannerItem {
    private String slider;//图片url

    public String getSlider() {
        return slider;
    }
}
