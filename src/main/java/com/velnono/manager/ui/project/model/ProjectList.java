/*
 * Extends PageList with a records list of ProjectItem, stored and returned by reference with no
 * null check.
 */
package com.velnono.manager.ui.project.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

public class ProjectList extends PageList {
    private List<ProjectItem> records;

    public List<ProjectItem> getRecords() {
        return records;
    }

    public void setRecords(List<ProjectItem> records) {
        this.records = records;
    }
}
