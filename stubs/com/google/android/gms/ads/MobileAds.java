// Stand-in for the Google Mobile Ads SDK (not served by any registry here): every ad load fails with
// no fill unless a test calls setAdsFilledForTesting(true).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean adsFilled;

    public static void initialize(Context context) {
    }

    /** Test hook: true makes ad loads succeed, false (the default) makes them fail with no fill. */
    public static void setAdsFilledForTesting(boolean filled) {
        adsFilled = filled;
    }

    public static boolean isAdsFilledForTesting() {
        return adsFilled;
    }
}
