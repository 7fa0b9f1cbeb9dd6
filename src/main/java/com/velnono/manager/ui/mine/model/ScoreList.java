/*
 * One page of ScoreItem earnings records, with the paging fields taken from the PageList base
 * class.
 */
package com.velnono.manager.ui.mine.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 收益列表
 */
public class ScoreList extends PageList {
    private List<ScoreItem> records;

    public List<ScoreItem> getRecords() {
        return records;
    }

    public void setRecords(List<ScoreItem> records) {
        this.records = records;
    }
}
