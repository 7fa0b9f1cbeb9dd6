/*
 * Read-only construction milestone: id, name, integer status, an icon, and its completion pictures
 * stored as one comma-separated string.
 */
package com.velnono.manager.ui.project.model;

/**
 * 施工节点
 */
public class ProjectPointItem {
    private int id;
    private String name;
    private int status;
    private String image;//完工图，逗号分隔
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }
}
