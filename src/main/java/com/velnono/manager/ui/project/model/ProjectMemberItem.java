package com.velnono.manager.ui.project.model;

import java.util.List;

/**
 * 项目成员。A top-level item is a post (group) holding its members in
 * cyProjectMemberQueryVoList; a member is the same type.
 */
public class ProjectMemberItem {
    private int id;
    private String name;
    private String userPhone;
    private int userId;
    private int businessType;//工种
    private int classifyType;//4-没有成员的岗位
    private int peopleNumber;
    private List<ProjectMemberItem> cyProjectMemberQueryVoList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getUserId() {
        return userId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getClassifyType() {
        return classifyType;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public List<ProjectMemberItem> getCyProjectMemberQueryVoList() {
        return cyProjectMemberQueryVoList;
    }
}
