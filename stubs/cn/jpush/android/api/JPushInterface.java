// Plain stand-in for the JPush push service's JPushInterface, written from this app's callers; not
// the library's code. The push service is not rebuilt: nothing is registered, no alias is kept and
// no network is used.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
    }
}
