/*
 * Adds only a constructor that narrows the owner to a NativeBigPicAd.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * The layout's close button hides the NativeBigPicAd.
 */
class BigPicCloseListener extends BannerCloseListener {
    BigPicCloseListener(NativeBigPicAd outer) {
        super(outer);
    }
}
