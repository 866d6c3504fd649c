package com.torlavio.sdk.gg.topon.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.torlavio.sdk.gg.topon.AdStatsReporter;

/**
 * Forwards interstitial callbacks to InterstitialAd. Video ads call onShow twice: on display and
 * on video start.
 */
class InterstitialListener implements ATInterstitialListener {
    final InterstitialAd owner;

    InterstitialListener(InterstitialAd adInstance) {
        owner = adInstance;
    }

    /**
     * Ad Loaded
     */
    @Override
    public void onInterstitialAdLoaded() {
        // adInfo keeps its previous value when the status is unavailable.
        if (owner.interstitialAd != null && owner.interstitialAd.checkAdStatus() != null)
            owner.adInfo = owner.interstitialAd.checkAdStatus().getATTopAdInfo();
        owner.onLoad(true, null);
    }

    /**
     * Ad failed to load
     */
    @Override
    public void onInterstitialAdLoadFail(AdError errorCode) {
        owner.onLoad(false, errorCode.toString());
    }

    /**
     * Ad Clicked
     */
    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {
        owner.onClick();
    }

    /**
     * Ad displayed successfully
     */
    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        // Event 2 is reported before the owner is told of the show.
        AdStatsReporter.getInstance().reportAdEvent(2, entity);
        owner.onShow(true, null);
    }

    /**
     * Ad Closed
     */
    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        // Closing goes through hide(); InterstitialAd.doHide then sends result code 101.
        owner.hide();
    }

    /**
     * It's called when a video ad starts to play, this callback is only for video ad.
     */
    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        // Fires in addition to onInterstitialAdShow for video ads.
        owner.onShow(true, null);
    }

    /**
     * It's called when a video ad ends, this callback is only for video ad.
     */
    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {

    }

    /**
     * It's called when a error occurs, this callback is only for video ad.
     */
    @Override
    public void onInterstitialAdVideoError(AdError errorCode) {
        // A video error is reported as a failed show.
        owner.onShow(false, errorCode.toString());
    }
}
