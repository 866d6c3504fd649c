// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Told when the viewer clicks the close button that an ad network draws on its ad. */
public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity);
}
