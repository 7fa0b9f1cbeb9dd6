/*
 * Holds one page of RequestUserItem records for the applying-users list, extending PageList for
 * the paging fields.
 */
package com.velnono.manager.ui.mine.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 申请用户列表
 */
public class RequestUserList extends PageList {
    private List<RequestUserItem> records;

    public List<RequestUserItem> getRecords() {
        return records;
    }

    public void setRecords(List<RequestUserItem> records) {
        this.records = records;
    }
}
