/*
 * Read-only record of one project chat message: who posted it and in what role, when it was
 * posted, its text, and one string of comma-separated pictures.
 */
package com.velnono.manager.ui.project.model;

/**
 * 项目沟通记录
 */
public class ProjectChatItem {
    private String userName;
    private String userRole;
    private String createTime;//毫秒时间戳
    private String image;//图片，逗号分隔
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
