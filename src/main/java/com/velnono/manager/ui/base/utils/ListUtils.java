/*
 * Returns a new ArrayList holding the non-empty strings of list in their order, dropping nulls and
 * empty strings; the input list is not changed.
 */
package com.velnono.manager.ui.base.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * 去掉空字符串（如添加图片的占位项），返回新的ArrayList
     */
    public static List<String> wipeOff(List<String> list) {
        ArrayList<String> result = new ArrayList<>();
        for (String s : list) {
            if (!TextUtils.isEmpty(s)) {
                result.add(s);
            }
        }
        return result;
    }
}
