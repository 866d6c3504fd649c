/*
 * Event listener handed to a native ad. An impression stores the network's info for the shown ad
 * in the owner's adInfo, and a click goes to the owner's onClick. Video start, end and progress
 * are ignored. Subclasses change only the click handling or the owner type.
 */
package com.torlavio.sdk.gg.topon.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.torlavio.sdk.gg.topon.BaseAd;

/**
 * Impression and click events of the ad that NativeBannerAd.renderAd sets up; the other native ads
 * extend it.
 */
class NativeEventListener implements ATNativeEventListener {
    final BaseAd owner;

    NativeEventListener(BaseAd outer) {
        owner = outer;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        // Replaces whatever adInfo the load set, so adInfo holds the info of the most recent
        // impression.
        owner.adInfo = entity;
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        owner.onClick();
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
    }
}
