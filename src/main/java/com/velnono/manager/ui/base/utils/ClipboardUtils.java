/*
 * Offers only an init entry point, whose body does nothing.
 */
package com.velnono.manager.ui.base.utils;

import android.content.Context;

/**
 * 剪贴板工具。应用只在启动时调用init，没有读写剪贴板的地方，所以init不保存任何东西
 */
public class ClipboardUtils {

    public static void init(Context context) {
    }
}
