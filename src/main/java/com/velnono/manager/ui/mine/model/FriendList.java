/*
 * Page of friend results: PageList supplies the paging data, and records holds this page's
 * FriendItem entries.
 */
package com.velnono.manager.ui.mine.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 好友列表
 */
public class FriendList extends PageList {
    private List<FriendItem> records;

    public List<FriendItem> getRecords() {
        return records;
    }

    public void setRecords(List<FriendItem> records) {
        this.records = records;
    }
}
