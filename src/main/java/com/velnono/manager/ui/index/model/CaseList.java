/*
 * One page of case results: records holds this page's CaseItem entries, beside whatever PageList
 * inherits.
 */
package com.velnono.manager.ui.index.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 案例列表
 */
public class CaseList extends PageList {
    private List<CaseItem> records;

    public List<CaseItem> getRecords() {
        return records;
    }
}
