package com.velnono.manager.ui.base.utils;

import android.content.Context;

/**
 * 剪贴板工具，init时保存Application
 */
public class ClipboardUtils {

    private static Context context;

    public static void init(Context context) {
        ClipboardUtils.context = context.getApplicationContext();
    }
}
