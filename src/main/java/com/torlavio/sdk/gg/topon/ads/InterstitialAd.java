/*
 * Loads and shows a full-screen interstitial for a placement. InterstitialListener routes its
 * events to the BaseAd callbacks and calls hide when the ad closes.
 */
package com.torlavio.sdk.gg.topon.ads;

import com.anythink.interstitial.api.ATInterstitial;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.topon.BaseAd;

public class InterstitialAd extends BaseAd {
    ATInterstitial interstitialAd;

    @Override
    protected void doHide() {
        super.doHide();
        onHide();
        // After BaseAd is told, MARSDK receives result code 101 with "0".
        MARSDK.getInstance().onResult(101, "0");
    }

    @Override
    protected void doLoad(String placement) {
        super.doLoad(placement);
        interstitialAd = new ATInterstitial(MARSDK.getInstance().getContext(), placement);
        interstitialAd.setAdListener(new InterstitialListener(this));
        interstitialAd.load();
    }

    @Override
    protected void doShow() {
        super.doShow();
        boolean isReady = interstitialAd.isAdReady();
        // When no ad is ready, a new load is started instead, and no show result is reported here.
        if (isReady) {
            interstitialAd.show(MARSDK.getInstance().getContext());
        } else {
            interstitialAd.load();
        }
    }
}
