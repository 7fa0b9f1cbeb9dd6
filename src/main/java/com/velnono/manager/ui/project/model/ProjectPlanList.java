/*
 * Extends PageList with a records list of ProjectPlanItem, stored and returned by reference with
 * no null check.
 */
package com.velnono.manager.ui.project.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

public class ProjectPlanList extends PageList {
    private List<ProjectPlanItem> records;

    public List<ProjectPlanItem> getRecords() {
        return records;
    }

    public void setRecords(List<ProjectPlanItem> records) {
        this.records = records;
    }
}
