/*
 * Summary of a material request for a list: id, requester and their type, creation time, and a
 * quantity kept as a string rather than a number.
 */
package com.velnono.manager.ui.project.model;

/**
 * 材料申报
 */
public class ProjectMaterialItem {
    private int id;
    private String userName;
    private String userType;
    private String createTime;
    private String number;//数量，原样显示

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNumber() {
        return number;
    }
}
