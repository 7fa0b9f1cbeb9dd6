/*
 * Keeps login state in the private preferences file user_local: the token and header URL as plain
 * strings, and the user as Gson JSON that getUser turns back into a UserModel. Each value is
 * written and removed on its own, so clearing the user leaves the token and vice versa; writes go
 * through apply.
 */
package com.velnono.manager.ui.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnono.manager.ui.mine.model.UserModel;

/**
 * 本地保存的登录信息：token、用户(JSON)、默认头像
 */
public class UserLocalData {

    private static final String NAME = "user_local";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_HEADER = "header";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static UserModel getUser(Context context) {
        String json = sp(context).getString(KEY_USER, null);
        // Nothing saved, or an empty string, yields null, so callers must handle a missing user.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserModel.class);
    }

    public static void putUser(Context context, UserModel user) {
        sp(context).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    public static void clearUser(Context context) {
        sp(context).edit().remove(KEY_USER).apply();
    }

    public static String getToken(Context context) {
        // Null when no token has been saved.
        return sp(context).getString(KEY_TOKEN, null);
    }

    public static void putToken(Context context, String token) {
        sp(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static void clearToken(Context context) {
        sp(context).edit().remove(KEY_TOKEN).apply();
    }

    public static void putHeader(Context context, String url) {
        sp(context).edit().putString(KEY_HEADER, url).apply();
    }
}
