/*
 * Receives NativeIconAd's load result and drives the next step. A loaded ad is pulled from
 * owner.nativeLoader, checked, stored with its adInfo and reported through onLoad(true, null),
 * then rendered at once into the SDK's activity. A failure passes the error's text to onLoad.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.torlavio.sdk.MARSDK;

class IconLoadListener implements ATNativeNetworkListener {
    final NativeIconAd owner;

    IconLoadListener(NativeIconAd outer) {
        owner = outer;
    }

    @Override
    public void onNativeAdLoaded() {
        owner.nativeAd = owner.nativeLoader.getNativeAd();

        if (owner.nativeAd == null) {
            Log.e("MARSDK-AD", "NativeIconAd: The nativeAd is null.");
            owner.onLoad(false, null);
            return;
        }

        // Template (express) ads are refused because renderAd inflates its own layout and fills it
        // from the ad's material.
        if (owner.nativeAd.isNativeExpress()) {
            Log.e("MARSDK-AD", "NativeIconAd: This is native template ad.");
            owner.onLoad(false, null);
            return;
        }

        owner.adInfo = owner.nativeAd.getAdInfo();

        owner.onLoad(true, null);

        owner.renderAd(MARSDK.getInstance().getContext());
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        owner.onLoad(false, adError.toString());
    }
}
