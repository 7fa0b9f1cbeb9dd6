/*
 * Holds the signed-in user's profile and session values, all read-only through getters. Several
 * fields are flags encoded as numbers, so callers compare them rather than reading them as counts.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 登录用户
 */
public class UserModel {
    private int id;
    private String authToken;
    /**
     * Any value above 0 marks the user as a designer; 0 means not a designer.
     */
    private int designerId;//设计师id，大于0即为设计师
    private String headImg;
    private String userName;
    private String account;
    private String phone;
    private String invitationCode;//邀请码
    private String position;//职位
    private String label;//标签，逗号分隔
    /**
     * Only the value 1 means unread messages exist; any other value means none.
     */
    private int isMessage;//1-有未读消息
    /**
     * When false, the points and order entries are meant to be hidden.
     */
    private boolean open;//是否显示积分、订单
    /**
     * A double, so a rate may be fractional; points for an amount are amount times this rate.
     */
    private double exchangeRate;//1元可换积分数
    private int integral;//积分
    private String default_header;//默认头像

    public int getId() {
        return id;
    }

    public String getAuthToken() {
        return authToken;
    }

    public int getDesignerId() {
        return designerId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public int getIsMessage() {
        return isMessage;
    }

    public boolean isOpen() {
        return open;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public int getIntegral() {
        return integral;
    }

    public String getDefault_header() {
        return default_header;
    }
}
