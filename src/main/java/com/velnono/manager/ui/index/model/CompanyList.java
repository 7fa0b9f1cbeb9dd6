/*
 * One page of company rows: records holds this page's CompanyItem entries, beside PageList's
 * inherited members.
 */
package com.velnono.manager.ui.index.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

/**
 * 装饰公司列表
 */
public class CompanyList extends PageList {
    private List<CompanyItem> records;

    public List<CompanyItem> getRecords() {
        return records;
    }
}
