// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The container that a native ad is rendered into. */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
