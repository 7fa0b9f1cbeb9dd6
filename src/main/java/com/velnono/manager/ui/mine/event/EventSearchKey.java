package com.velnono.manager.ui.mine.event;

/**
 * Carries the text of the friend search box.
 */
public class EventSearchKey {

    private String key;

    public EventSearchKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
