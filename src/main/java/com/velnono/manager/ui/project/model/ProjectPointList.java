/*
 * Extends PageList with a records list of ProjectPointItem, stored and returned by reference with
 * no null check.
 */
package com.velnono.manager.ui.project.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

public class ProjectPointList extends PageList {
    private List<ProjectPointItem> records;

    public List<ProjectPointItem> getRecords() {
        return records;
    }

    public void setRecords(List<ProjectPointItem> records) {
        this.records = records;
    }
}
