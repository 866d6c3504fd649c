/*
 * Load listener for SplashNativeAd. On a load callback it takes the ad from the owner's
 * nativeLoader and refuses a missing ad or an express ad with onLoad(false, null). Otherwise it
 * records the ad's info, reports the load and renders the ad at once into the Activity that MARSDK
 * holds. A network failure passes the error's text to onLoad.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.torlavio.sdk.MARSDK;

/**
 * Accepts only self-rendered native ads; express template ads are rejected because inflateAd binds
 * into its own layout.
 */
class SplashLoadListener implements ATNativeNetworkListener {
    final SplashNativeAd owner;
    SplashLoadListener(SplashNativeAd adInstance) {
        owner = adInstance;
    }

    @Override
    public void onNativeAdLoaded() {
        // getNativeAd can return null even after the loaded callback.
        owner.nativeAd = owner.nativeLoader.getNativeAd();
        // A null ad is reported as a failed load with no message, so loaded stays false.
        if (owner.nativeAd == null) {
            Log.e("MARSDK-AD", "SplashNativeAd: The nativeAd is null.");
            owner.onLoad(false, null);
            return;
        }

        if (owner.nativeAd.isNativeExpress()) {
            Log.e("MARSDK-AD", "SplashNativeAd: This is native template ad.");
            owner.onLoad(false, null);
            return;
        }
        // Set at load time, before any impression; NativeEventListener replaces it when the ad is
        // shown.
        owner.adInfo = owner.nativeAd.getAdInfo();
        owner.onLoad(true, null);

        // Rendering right after a successful load fills adView before doShow attaches it.
        owner.inflateAd(MARSDK.getInstance().getContext());
    }

    @Override
    public void onNativeAdLoadFail(AdError errorCode) {
        // Unlike the two refusals above, a network failure does carry a message.
        owner.onLoad(false, errorCode.toString());
    }
}
