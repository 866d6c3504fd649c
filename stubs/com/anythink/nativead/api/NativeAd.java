// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdOffer;

/** One loaded native ad, rendered by the caller into its own layout. */
public class NativeAd {
    private final AdOffer offer;
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private boolean impressed;

    NativeAd(AdOffer offer, ATAdInfo adInfo) {
        this.offer = offer;
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    /** The stand-in draws no close button of its own, so it has nothing to tell this listener. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public boolean isNativeExpress() {
        return offer.express;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial(offer);
    }

    /** Puts the caller's layout into the ad view, unless it is in a view already. */
    public void renderAdContainer(ATNativeAdView adView, View view) {
        if (view.getParent() == null) {
            adView.addView(view);
        }
    }

    /** Makes the click views report clicks, and reports the impression once adView is shown. */
    public void prepare(ATNativeAdView adView, ATNativePrepareExInfo info) {
        for (View view : info.clickViewList) {
            view.setOnClickListener(v -> eventListener.onAdClicked(adView, adInfo));
        }
        if (adView.isAttachedToWindow()) {
            impress(adView);
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                impress(adView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void impress(ATNativeAdView adView) {
        if (!impressed) {
            impressed = true;
            eventListener.onAdImpressed(adView, adInfo);
        }
    }
}
