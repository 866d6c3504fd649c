/*
 * Only narrows the owner to NativeInterAd; the behaviour is DislikeCallbackListener's.
 */
package com.torlavio.sdk.gg.topon.ads;

/**
 * The ad network's own close button hides the NativeInterAd.
 */
class InterDislikeListener extends DislikeCallbackListener {
    InterDislikeListener(NativeInterAd outer) {
        super(outer);
    }
}
