package com.velnono.manager.ui.mine.event;

/**
 * Carries a search key for one of two lists: type 0 is the company list, type 1 the case list.
 */
public class EventSearchKey1 {

    private int type;
    private String key;

    public EventSearchKey1(int type, String key) {
        this.type = type;
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
