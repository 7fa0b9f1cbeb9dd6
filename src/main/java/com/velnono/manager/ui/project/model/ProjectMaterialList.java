/*
 * Extends PageList with a records list of ProjectMaterialItem, stored and returned by reference
 * with no null check.
 */
package com.velnono.manager.ui.project.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

public class ProjectMaterialList extends PageList {
    private List<ProjectMaterialItem> records;

    public List<ProjectMaterialItem> getRecords() {
        return records;
    }

    public void setRecords(List<ProjectMaterialItem> records) {
        this.records = records;
    }
}
