/*
 * Only narrows the owner to NativeIconAd; the behaviour is NativeEventListener's.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * Impression and click events of the ad that NativeIconAd.renderAd sets up.
 */
class IconEventListener extends NativeEventListener {
    IconEventListener(NativeIconAd outer) {
        super(outer);
    }
}
