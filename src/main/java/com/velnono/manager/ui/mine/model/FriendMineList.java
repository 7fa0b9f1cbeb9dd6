/*
 * Paged response holding the FriendMineItem records of one page, with the remaining paging fields
 * inherited from PageList.
 */
package com.velnono.manager.ui.mine.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 好友列表
 */
public class FriendMineList extends PageList {
    private List<FriendMineItem> records;

    public List<FriendMineItem> getRecords() {
        return records;
    }

    public void setRecords(List<FriendMineItem> records) {
        this.records = records;
    }
}
