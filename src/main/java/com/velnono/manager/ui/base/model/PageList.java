package com.velnono.manager.ui.base.model;

/**
 * 分页列表的公共部分。Subclasses add their own records list.
 * totalPage is the number of pages; pages are counted from 0.
 */
public class PageList {
    private int totalPage;//总页数

    public int getTotalPage() {
        return totalPage;
    }
}
