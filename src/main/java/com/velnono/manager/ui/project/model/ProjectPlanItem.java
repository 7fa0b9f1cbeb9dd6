/*
 * Read-only project plan entry: an integer id, then content, demand, plan and summary texts, a
 * comma-separated image string and the creation time. None of the fields has a setter.
 */
package com.velnono.manager.ui.project.model;

/**
 * 项目计划
 */
public class ProjectPlanItem {
    private int id;
    private String content;
    private String demand;
    private String plan;
    private String summarize;
    private String image;//图片，逗号分隔
    private String createTime;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDemand() {
        return demand;
    }

    public String getPlan() {
        return plan;
    }

    public String getSummarize() {
        return summarize;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }
}
