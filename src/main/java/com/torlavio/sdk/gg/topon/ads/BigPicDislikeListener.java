/*
 * Adds only a constructor that narrows the owner to a NativeBigPicAd.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * The ad network's own close button hides the NativeBigPicAd.
 */
class BigPicDislikeListener extends DislikeCallbackListener {
    BigPicDislikeListener(NativeBigPicAd outer) {
        super(outer);
    }
}
