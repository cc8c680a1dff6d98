/*
 * Reports whether the app came from a store rather than a package installer or adb, treating a
 * null context, a missing installer name or any thrown error as not from a market.
 */
package com.dalbevex.gts2.watchface.helper;

import android.content.Context;
import android.text.TextUtils;

public class InstallationHelper {

    public static boolean installedFromMarket(Context context) {
        if (context == null) {
            return false;
        }

        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

            if (TextUtils.isEmpty(installer)) {
                return false;
            }

            // Both common system installer package names count as manual sideloading.
            boolean manuallyInstalled = TextUtils.equals(installer, "com.google.android.packageinstaller") || TextUtils.equals(installer, "com.android.packageinstaller");

            try {
                if (TextUtils.equals(installer, "adb")) {
                    return false;
                }
            } catch (Throwable ignore) {
            }

            return !manuallyInstalled;
        } catch (Throwable e) {
            return false;
        }
    }
}
