// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError errorCode);
}
