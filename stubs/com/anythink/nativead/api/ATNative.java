// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdOffer;

import java.util.Map;

/** Loads native ads for one placement. */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in has no creatives to size, so the requested size is not used. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        AdOffer.load(placementId, (offer, info) -> {
            nativeAd = new NativeAd(offer, info);
            listener.onNativeAdLoaded();
        }, listener::onNativeAdLoadFail);
    }

    /** The ad that the last request loaded, or null. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
