/*
 * Event listener whose click handling first does the base work, passing the click to the owner's
 * onClick, and then calls hide. A single click is therefore both reported and closes the ad. The
 * constructor takes any BaseAd so that SplashEventListener can reuse it.
 */
package com.torlavio.sdk.gg.topon.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.torlavio.sdk.gg.topon.BaseAd;

/**
 * Impression and click events of the ad that NativeInterAd.renderAd sets up; a click hides the ad,
 * as for the big picture. SplashNativeAd extends it.
 */
class InterEventListener extends NativeEventListener {
    InterEventListener(BaseAd outer) {
        super(outer);
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        super.onAdClicked(view, entity);
        owner.hide();
    }
}
