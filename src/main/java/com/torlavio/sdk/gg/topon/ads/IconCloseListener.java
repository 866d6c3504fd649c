/*
 * Only narrows the owner to NativeIconAd; the behaviour is BannerCloseListener's.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * The layout's close button hides the NativeIconAd.
 */
class IconCloseListener extends BannerCloseListener {
    IconCloseListener(NativeIconAd outer) {
        super(outer);
    }
}
