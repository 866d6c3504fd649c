/*
 * Shared helper of the ad classes. It writes ad events under the "MARSDK-AD" log tag, where
 * AdsTest looks for "ad event 2" and "ad event 3", and it converts dp to pixels. getInstance
 * builds the single instance on the first call and returns that one afterwards.
 */
package com.torlavio.sdk.gg.topon;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

public class AdStatsReporter {
    private static AdStatsReporter instance;

    public static AdStatsReporter getInstance() {
        if (instance == null) {
            instance = new AdStatsReporter();
        }
        return instance;
    }

    /** Logs an ad event (2 = interstitial shown, 3 = reward earned) with the ad it concerns. */
    public void reportAdEvent(int event, ATAdInfo adInfo) {
        Log.i("MARSDK-AD", "ad event " + event + ": " + adInfo);
    }

    /** dp in pixels of the context's screen, rounded: 10 dp at density 3 gives 30. */
    public int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
