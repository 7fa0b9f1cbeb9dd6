/*
 * Extends PageList with a records list of ProjectChatItem, stored and returned by reference with
 * no null check.
 */
package com.velnono.manager.ui.project.model;

import com.velnono.manager.ui.base.model.PageList;

import java.util.List;

public class ProjectChatList extends PageList {
    private List<ProjectChatItem> records;

    public List<ProjectChatItem> getRecords() {
        return records;
    }

    public void setRecords(List<ProjectChatItem> records) {
        this.records = records;
    }

}
