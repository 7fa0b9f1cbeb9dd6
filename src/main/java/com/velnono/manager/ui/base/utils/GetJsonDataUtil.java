/*
 * Reads a text file from the app's assets into a single string, joining its lines with their line
 * breaks removed. If opening or reading fails, it prints the stack trace and returns whatever had
 * been read before the error, which may be an empty string.
 */
package com.velnono.manager.ui.base.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    /**
     * 获取  assets里放的本地json数据
     *
     * @param context  上下文
     * @param fileName 文件名称
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                // readLine strips each line terminator, so a file holding "{" and "}" on two lines
                // comes back as "{}".
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
