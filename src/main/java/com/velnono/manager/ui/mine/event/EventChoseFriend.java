/*
 * Event object carrying a list of chosen FriendMineItem entries plus an int type tag; the
 * constructor that takes only the list leaves type at its default of 0, and the list is stored as
 * passed.
 */
package com.velnono.manager.ui.mine.event;

import com.velnono.manager.ui.mine.model.FriendMineItem;

import java.util.List;

public class EventChoseFriend {

    private int type;
    private List<FriendMineItem> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EventChoseFriend(int type, List<FriendMineItem> list) {
        this.type = type;
        this.list = list;
    }

    public List<FriendMineItem> getList() {
        return list;
    }

    public void setList(List<FriendMineItem> list) {
        this.list = list;
    }

    public EventChoseFriend(List<FriendMineItem> list) {
        this.list = list;
    }
}
