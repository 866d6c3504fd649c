// Stand-in of the ad network SDK (no registry serves it): only what this project calls. A show
// plays the loaded ad through at once: shown, then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdOffer;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo adInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdOffer.load(placementId, (offer, info) -> {
            adInfo = info;
            listener.onInterstitialAdLoaded();
        }, listener::onInterstitialAdLoadFail);
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo);
    }

    public void show(Activity activity) {
        if (adInfo == null) return;
        ATAdInfo shown = adInfo;
        adInfo = null;
        // The activity goes unused here, and the stub never calls the clicked or video callbacks
        // that the SDK calls on a click or during a video.
        AdOffer.post(() -> {
            listener.onInterstitialAdShow(shown);
            listener.onInterstitialAdClose(shown);
        });
    }
}
