/*
 * Keeps a process-wide application context, set by init, and reads the app's version name.
 */
package com.velnono.manager.ui.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.velnono.manager.EnjoyApplication;

public class Utils {

    private static Context context;

    public static void init(Context context) {
        // Storing the application context rather than the one passed in keeps no Activity alive.
        Utils.context = context.getApplicationContext();
    }

    /**
     * init之前为null
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 当前版本名
     */
    public static String VersionName() {
        // Uses the application instance, not the init context, so it does not depend on init; it
        // returns an empty string if the package lookup fails.
        Context app = EnjoyApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
