/*
 * Read-only after-sales service record holding text content, the creation time and a
 * comma-separated image string.
 */
package com.velnono.manager.ui.project.model;

/**
 * 售后服务
 */
public class ProjectServiceItem {
    private String content;
    private String createTime;
    private String image;//图片，逗号分隔

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }
}
