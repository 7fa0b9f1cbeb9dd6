/*
 * String helpers for comma-separated lists, relative times and masked phone numbers.
 */
package com.velnono.manager.ui.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 按逗号拆分，空串或null返回空列表
     */
    public static List<String> splitString(String s) {
        return splitString(s, ",");
    }

    /**
     * 拆分后去掉空项，返回可修改的ArrayList
     */
    public static List<String> splitString(String s, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            return list;
        }
        // Pattern.quote makes the separator literal, so . or | is not read as a regex; "a,,b,"
        // gives [a, b].
        for (String item : s.split(Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 时间戳(毫秒)转为“刚刚/x分钟前/x小时前/x天前”，超过30天显示日期
     */
    public static String getTimeAgo(long timeMillis) {
        // Seconds elapsed; a future time gives a negative diff and so reads 刚刚. For example, 7,200
        // s ago gives 2小时前, and 30 days is 2,592,000 s.
        long diff = (System.currentTimeMillis() - timeMillis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 30) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 手机号中间四位显示为*，如138****1234
     */
    public static String formatPhone(String phone) {
        // Keeps the first three characters and everything from index 7: 13812341234 becomes
        // 138****1234, and a 7-character string keeps just its first three.
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
