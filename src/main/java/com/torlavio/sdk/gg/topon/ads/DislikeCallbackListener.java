/*
 * Dislike listener handed to the native ad: its close-button callback ignores the view and the ad
 * info and calls the owner's hide. The per-ad subclasses add only a narrower owner type in their
 * constructors.
 */
package com.torlavio.sdk.gg.topon.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.torlavio.sdk.gg.topon.BaseAd;

/**
 * The ad network's own close button hides the NativeBannerAd; the other native ads extend it.
 */
class DislikeCallbackListener extends ATNativeDislikeListener {
    final BaseAd owner;

    DislikeCallbackListener(BaseAd outer) {
        owner = outer;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
        owner.hide();
    }
}
