/*
 * Only narrows the owner to SplashNativeAd; the click-then-hide handling is InterEventListener's.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * Impression and click events of the ad that SplashNativeAd.inflateAd sets up; a click hides it.
 */
class SplashEventListener extends InterEventListener {
    SplashEventListener(SplashNativeAd outer) {
        super(outer);
    }
}
