/*
 * One step of the splash countdown. It runs on the owner's handler and shares the owner's
 * countdownSeconds and closeView.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * Counts the splash down once a second on its close view, and hides it at 0.
 */
class SplashHideTask implements Runnable {
    final SplashNativeAd owner;

    SplashHideTask(SplashNativeAd outer) {
        owner = outer;
    }

    @Override
    public void run() {
        // Decrements before showing, so a count starting at 5 shows 4 at the first step and 0 at
        // the fifth, when the ad hides.
        owner.countdownSeconds--;
        owner.closeView.setText(String.valueOf(owner.countdownSeconds));
        // Testing for <= 0 also stops a count that started at 0 or below, instead of counting into
        // negative numbers.
        if (owner.countdownSeconds <= 0) {
            owner.hide();
        } else {
            owner.handler.postDelayed(this, 1000);
        }
    }
}
