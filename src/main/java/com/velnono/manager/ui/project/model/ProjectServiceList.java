/*
 * Extends PageList with a records list of ProjectServiceItem, stored and returned by reference
 * with no null check.
 */
package com.velnono.manager.ui.project.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

public class ProjectServiceList extends PageList {
    private List<ProjectServiceItem> records;

    public List<ProjectServiceItem> getRecords() {
        return records;
    }

    public void setRecords(List<ProjectServiceItem> records) {
        this.records = records;
    }
}
