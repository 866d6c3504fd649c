// Stand-in of the ad network SDK (no registry serves it): only what this project calls. A show
// plays the loaded video through at once: started, watched to the end and rewarded when the
// offer says so, then closed.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdOffer;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private AdOffer offer;
    private ATAdInfo adInfo;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdOffer.load(placementId, (loaded, info) -> {
            offer = loaded;
            adInfo = info;
            listener.onRewardedVideoAdLoaded();
        }, listener::onRewardedVideoAdFailed);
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
        boolean toEnd = offer.watchedToEnd;
        adInfo = null;
        // The activity goes unused here, and the stub never calls onRewardedVideoAdPlayClicked or
        // onRewardedVideoAdPlayFailed.
        AdOffer.post(() -> {
            listener.onRewardedVideoAdPlayStart(shown);
            if (toEnd) {
                listener.onRewardedVideoAdPlayEnd(shown);
                listener.onReward(shown);
            }
            listener.onRewardedVideoAdClosed(shown);
        });
    }
}
