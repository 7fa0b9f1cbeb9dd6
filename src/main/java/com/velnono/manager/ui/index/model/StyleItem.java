/*
 * One decoration style name. Unlike the other models here it has a setter, so code can build one
 * directly.
 */
package com.velnono.manager.ui.index.model;

/**
 * 装修风格
 */
public class StyleItem {
    private String styles;//风格名称(一项一个)

    public String getStyles() {
        return styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }
}
