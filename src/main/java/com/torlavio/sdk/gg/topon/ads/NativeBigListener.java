/*
 * Handles a NativeBigPicAd load in the same way. It fetches the ad from the owner's nativeLoader
 * and treats a null or template ad as a failed load. Otherwise it stores adInfo, reports success,
 * and then calls the owner's renderAd with the SDK context.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.torlavio.sdk.MARSDK;

class NativeBigListener implements ATNativeNetworkListener {
    final NativeBigPicAd owner;
    NativeBigListener(NativeBigPicAd adInstance) {
        owner = adInstance;
    }

    @Override
    public void onNativeAdLoaded() {
        owner.nativeAd = owner.nativeLoader.getNativeAd();
        if (owner.nativeAd == null) {
            Log.e("MARSDK-AD", "NativeBigAd: The nativeAd is null.");
            owner.onLoad(false, null);
            return;
        }

        if (owner.nativeAd.isNativeExpress()) {
            Log.e("MARSDK-AD", "NativeBigAd: This is native template ad.");
            owner.onLoad(false, null);
            return;
        }
        owner.adInfo = owner.nativeAd.getAdInfo();
        owner.onLoad(true, null);
        // Rendering runs only after success has been reported.
        owner.renderAd(MARSDK.getInstance().getContext());
    }

    @Override
    public void onNativeAdLoadFail(AdError errorCode) {
        owner.onLoad(false, errorCode.toString());
    }
}
