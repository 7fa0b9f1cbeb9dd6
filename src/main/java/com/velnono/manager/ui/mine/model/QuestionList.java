/*
 * Paged container whose records list carries the QuestionItem entries of a single page, on top of
 * PageList.
 */
package com.velnono.manager.ui.mine.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 问题列表
 */
public class QuestionList extends PageList {
    private List<QuestionItem> records;

    public List<QuestionItem> getRecords() {
        return records;
    }

    public void setRecords(List<QuestionItem> records) {
        this.records = records;
    }
}
