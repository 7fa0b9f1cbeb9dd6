/*
 * Holds one material request in full: who filed it and their type, the custom requirements,
 * pictures, delivery time, a progress status code, the requested materials and the owning project
 * id. Status and the materials list are the only fields with setters; the rest stay as loaded.
 */
package com.velnono.manager.ui.project.model;

import java.util.List;

/**
 * 材料申报详情
 */
public class ProjectMaterialDetail {
    private String userName;
    private String userType;
    private String custom;//定制要求
    private String image;//图片，逗号分隔
    private String deliveryTime;//交付时间，毫秒时间戳
    private int status;//0-已下单 1-已量尺 2-制作中 3-已完成 4-已交付 5-已收货
    private List<ProjectMaterialGoodItem> materials;
    private int projectId;

    public int getProjectId() {
        return projectId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getCustom() {
        return custom;
    }

    public String getImage() {
        return image;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Takes any int; nothing here checks it against the 0 to 5 stage codes listed on the field.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public List<ProjectMaterialGoodItem> getMaterials() {
        return materials;
    }

    /**
     * Stores the given list reference itself, so later changes made through the caller's list also
     * show up here.
     */
    public void setMaterials(List<ProjectMaterialGoodItem> materials) {
        this.materials = materials;
    }
}
