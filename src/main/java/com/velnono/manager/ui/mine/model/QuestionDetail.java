/*
 * Holds one FAQ entry's title and HTML body, which are only read.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 常见问题详情
 */
public class QuestionDetail {
    private String title;
    private String content;//html

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
