/*
 * Extends PageList with a records list of ProjectEvaluateItem, stored and returned by reference
 * with no null check.
 */
package com.velnono.manager.ui.project.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

public class ProjectEvaluateList extends PageList {
    private List<ProjectEvaluateItem> records;

    public List<ProjectEvaluateItem> getRecords() {
        return records;
    }

    public void setRecords(List<ProjectEvaluateItem> records) {
        this.records = records;
    }
}
