/*
 * Forwards a click on the NativeInterAd's button to the ad's onClick and does nothing more.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.view.View;

/**
 * Reports a click on the NativeInterAd's button.
 */
class InterClickListener implements View.OnClickListener {
    final NativeInterAd owner;

    InterClickListener(NativeInterAd outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        owner.onClick();
    }
}
