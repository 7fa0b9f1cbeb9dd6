/*
 * One designer row in a list: a subset of DesignerInfo plus an id. It has getters only, so its
 * fields are filled by reflection, and unset values stay null or 0.
 */
package com.velnono.manager.ui.index.model;

/**
 * 设计师列表项
 */
public class DesignerItem {
    private int id;
    private String headPhoto;//头像
    private String nickName;
    private String levelName;//等级
    private String style;//擅长风格，逗号分隔

    public int getId() {
        return id;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getStyle() {
        return style;
    }
}
