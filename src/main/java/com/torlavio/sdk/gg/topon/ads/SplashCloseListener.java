/*
 * Close-view handler for SplashNativeAd that cancels the pending countdown step and then hides the
 * ad.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.view.View;

/**
 * The close view stops the countdown and hides the SplashNativeAd at once.
 */
class SplashCloseListener implements View.OnClickListener {
    final SplashNativeAd owner;

    SplashCloseListener(SplashNativeAd outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        // Removing the task first keeps a queued SplashHideTask from running after the close and
        // calling hide a second time.
        owner.handler.removeCallbacks(owner.hideTask);
        owner.hide();
    }
}
