/*
 * One follow-up entry on a material request: its id, the poster and their type, a business name,
 * the creation time and an owner-visibility flag. Only the flag can be changed after loading.
 */
package com.velnono.manager.ui.project.model;

/**
 * 材料跟进记录
 */
public class ProjectMaterialFollowItem {
    private int id;
    private String userName;
    private String userType;
    private String businessName;
    private String createTime;
    private int ownerShow;//1-业主可见

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOwnerShow() {
        return ownerShow;
    }

    /**
     * Accepts any int; per the field note, 1 means the entry is shown to the owner.
     */
    public void setOwnerShow(int ownerShow) {
        this.ownerShow = ownerShow;
    }
}
