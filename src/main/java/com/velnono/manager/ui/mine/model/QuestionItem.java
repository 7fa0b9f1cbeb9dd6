/*
 * Holds an FAQ list row; its id identifies the question.
 */
package com.velnono.manager.ui.mine.model;

/**
 * 常见问题
 */
public class QuestionItem {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
