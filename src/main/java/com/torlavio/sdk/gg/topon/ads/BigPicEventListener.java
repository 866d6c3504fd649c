/*
 * Handles event callbacks for a rendered NativeBigPicAd. It keeps the impression info on the
 * owner, turns a click into a click report followed by hiding the ad, and only logs video events.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

class BigPicEventListener implements ATNativeEventListener {
    final NativeBigPicAd owner;

    BigPicEventListener(NativeBigPicAd outer) {
        owner = outer;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        // adInfo is replaced at each impression, so it holds the info of the last ad shown.
        owner.adInfo = entity;
        Log.i("MARSDK-AD", "native ad onAdImpressed:\n" + entity.toString());
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        Log.i("MARSDK-AD", "native ad onAdClicked:\n" + entity.toString());
        // The click is reported first and the ad is dismissed afterwards, so a click also closes
        // the big picture.
        owner.onClick();
        owner.hide();
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        Log.i("MARSDK-AD", "native ad onAdVideoStart");
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        Log.i("MARSDK-AD", "native ad onAdVideoEnd");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        Log.i("MARSDK-AD", "native ad onAdVideoProgress:" + progress);
    }
}
