/*
 * One page of designer rows: records holds this page's DesignerItem entries, beside PageList's
 * inherited members.
 */
package com.velnono.manager.ui.index.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 设计师列表
 */
public class DesignerList extends PageList {
    private List<DesignerItem> records;

    public List<DesignerItem> getRecords() {
        return records;
    }
}
