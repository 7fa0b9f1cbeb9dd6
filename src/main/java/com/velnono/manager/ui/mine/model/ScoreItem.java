/*
 * Earnings record bean: an int id and three String fields, getWay, getNumber and createTime, each
 * read and written through plain accessors with no parsing, so the strings keep whatever text was
 * set.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 收益项
 */
public class ScoreItem {
    private int id;
    private String getWay;
    private String getNumber;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGetWay() {
        return getWay;
    }

    public void setGetWay(String getWay) {
        this.getWay = getWay;
    }

    public String getGetNumber() {
        return getNumber;
    }

    public void setGetNumber(String getNumber) {
        this.getNumber = getNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
