package com.PrineTix.AboveStramer1;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {
    /**
     * Review mode: the server's is_show 0 (MyApplication.getSystemState()) shows the quiz module.
     */
    public static boolean isApproved() {
        return MyApplication.getSystemState() == 0;
    }

    /**
     * versionName of the installed app, "" when it cannot be read.
     */
    public static String getVersionName() {
        MyApplication app = MyApplication.getInstance();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersion() {
        return getVersionName();
    }
}
