// Plain stand-in for the JPush push service's JPushInterface, written from this app's callers; not
// the library's code. The push service is not rebuilt: nothing is registered and no network is used;
// the alias is only kept in memory.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Keeps the alias (an empty alias clears it); sequence only matches a reply that never comes. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }
}
