/*
 * Holds an article's title and HTML content, which are only read through getters.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 文章(协议、关于我们等)
 */
public class ArticleInfo {
    private String title;
    private String content;//html

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
