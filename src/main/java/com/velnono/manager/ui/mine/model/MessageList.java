/*
 * One page of MessageItem records; records stays null until set, and the paging fields come from
 * PageList.
 */
package com.velnono.manager.ui.mine.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 消息列表
 */
public class MessageList extends PageList {
    private List<MessageItem> records;

    public List<MessageItem> getRecords() {
        return records;
    }

    public void setRecords(List<MessageItem> records) {
        this.records = records;
    }
}
