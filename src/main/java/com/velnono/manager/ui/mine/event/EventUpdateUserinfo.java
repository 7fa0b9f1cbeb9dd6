package com.velnono.manager.ui.mine.event;

/**
 * 更新个人信息的消息
 * */
public class EventUpdateUserinfo {
}
