/*
 * Only narrows the owner to SplashNativeAd; the behaviour is DislikeCallbackListener's.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * The ad network's own close button hides the SplashNativeAd.
 */
class SplashDislikeListener extends DislikeCallbackListener {
    SplashDislikeListener(SplashNativeAd outer) {
        super(outer);
    }
}
