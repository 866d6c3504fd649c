/*
 * Static helpers that read the app's display label and its version name through the context's
 * PackageManager. Nothing is cached, so every call queries the PackageManager again.
 */
package com.torlavio.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class GUtils {
    /** The label of the context's application. */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /** The versionName of the context's package, or "" when the package is not found. */
    public static String getAppVersionName(Context context) {
        try {
            // versionName is null, not "", when the manifest declares none; only a missing package
            // gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
