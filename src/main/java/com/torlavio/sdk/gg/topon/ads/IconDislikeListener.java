/*
 * Only narrows the owner to NativeIconAd; the behaviour is DislikeCallbackListener's.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * The ad network's own close button hides the NativeIconAd.
 */
class IconDislikeListener extends DislikeCallbackListener {
    IconDislikeListener(NativeIconAd outer) {
        super(outer);
    }
}
