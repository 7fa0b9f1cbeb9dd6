package com.velnono.manager.ui.index.model;

/**
 * 案例列表项。Also used for the daily photo log entries of a construction node.
 * In the favourites list caseId holds the case and id the favourite record.
 */
public class CaseItem {
    private int id;
    private int caseId;//收藏列表中的案例id
    private String name;//案例名称
    private String image;//图片，逗号分隔
    private String description;//描述
    private int type;//0 案例，1 效果图

    public int getId() {
        return id;
    }

    public int getCaseId() {
        return caseId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }
}
