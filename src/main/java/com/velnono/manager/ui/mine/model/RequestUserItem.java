/*
 * Holds one incoming friend request. Only the agreed flag can be changed, so a row can show
 * acceptance locally once the request is approved.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 好友申请
 */
public class RequestUserItem {
    private int id;//申请id
    private String nickName;
    private String phone;
    private String headPhoto;
    /**
     * False until the request is accepted; setIsAudit is the only way it changes here.
     */
    private boolean isAudit;//是否已同意

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public boolean IsAudit() {
        return isAudit;
    }

    public void setIsAudit(boolean isAudit) {
        this.isAudit = isAudit;
    }
}
