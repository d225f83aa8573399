/*
 * Reads version data from the package manager: the version code of this app, or the version name
 * of any installed package.
 */
package ralrevik.application.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import ralrevik.application.Ralrevik;

public final class AppVersion {
    /**
     * Looks up the app's own package; -1 stands for an empty name, no package info or a package
     * that is not found.
     */
    public static int getVersionCode() {
        String packageName = Ralrevik.getInstance().getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            PackageInfo packageInfo = Ralrevik.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                return -1;
            }
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Takes any package name, so it can report another installed package's version; any failure
     * gives null instead of throwing.
     */
    public static String getVersionName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageInfo packageInfo = Ralrevik.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
