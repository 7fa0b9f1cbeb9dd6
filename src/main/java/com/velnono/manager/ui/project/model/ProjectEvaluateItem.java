/*
 * Read-only project review: its text, creation time and a comma-separated image string, each
 * exposed through a getter only.
 */
package com.velnono.manager.ui.project.model;

/**
 * 项目评价
 */
public class ProjectEvaluateItem {
    private String evaluate;
    private String createTime;
    private String image;//图片，逗号分隔

    public String getEvaluate() {
        return evaluate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }
}
