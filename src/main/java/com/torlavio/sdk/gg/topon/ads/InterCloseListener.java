/*
 * Only narrows the owner to NativeInterAd; the behaviour is BannerCloseListener's.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * The layout's close button hides the NativeInterAd.
 */
class InterCloseListener extends BannerCloseListener {
    InterCloseListener(NativeInterAd outer) {
        super(outer);
    }
}
