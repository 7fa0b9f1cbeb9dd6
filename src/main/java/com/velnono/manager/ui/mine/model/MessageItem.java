/*
 * Holds one message's title, content and creation time, all as strings.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 消息
 */
public class MessageItem {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
