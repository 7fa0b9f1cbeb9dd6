/*
 * Holds one user who can be added as a friend. Only is_add has a setter, so a row's add state can
 * change locally after a request without reloading the list.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 可添加的用户
 */
public class FriendItem {
    private int id;
    private String account;
    private String remark;
    private String phone;
    private String headImg;
    /**
     * 0 means the user can be added, 1 that a request is already pending, 2 that they are already
     * a friend.
     */
    private int is_add;//0-可添加 1-已申请 2-已是好友

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getRemark() {
        return remark;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }
}
