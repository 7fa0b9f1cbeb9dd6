package com.velnono.manager.ui.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class OpenFileUtil {

    /**
     * 按扩展名的MIME类型用其他应用打开本地文件
     */
    public static void openFile(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            ToastUtils.showSafeToast(context, "文件不存在");
            return;
        }
        // Takes the text after the last dot in lower case: /sdcard/A.PDF gives pdf. With no dot,
        // lastIndexOf is -1, so the whole path is used.
        String ext = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), type == null ? "*/*" : type);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showSafeToast(context, "没有可以打开该文件的应用");
        }
    }
}
