/*
 * Click handler for a native layout's close button: any click calls hide on the BaseAd it was
 * built with, and the subclasses keep this unchanged.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.view.View;

import com.torlavio.sdk.gg.topon.BaseAd;

/**
 * The layout's close button hides the NativeBannerAd; the other native ads extend it.
 */
class BannerCloseListener implements View.OnClickListener {
    final BaseAd owner;

    BannerCloseListener(BaseAd outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        owner.hide();
    }
}
