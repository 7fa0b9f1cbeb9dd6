/*
 * Keeps an unread push count in the "message_num" preference and shows it as the launcher icon
 * badge through ShortcutBadger. Each custom message raises the count by one. Opening a
 * notification resets it to zero and removes the badge, while a notification merely arriving
 * changes nothing.
 */
package com.velnono.manager;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.velnono.manager.ui.base.utils.PreferencesUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MyReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        int n = PreferencesUtils.getInt(context, "message_num");
        // A negative stored value counts as zero, so this message brings the count to 1.
        if (n < 0) {
            n = 0;
        }
        n++;
        PreferencesUtils.putInt(context, "message_num", n);
        ShortcutBadger.applyCount(context, n);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        PreferencesUtils.putInt(context, "message_num", 0);
        ShortcutBadger.removeCount(context);
    }
}
