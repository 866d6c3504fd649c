package com.torlavio.sdk.gg.topon.ads;

import android.util.Log;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Forwards banner callbacks to BannerAd.
 */
class BannerListener implements ATBannerListener {
    final BannerAd owner;
    BannerListener(BannerAd adInstance) {
        owner = adInstance;
    }

    /**
     * Banner Ad loaded successfully
     */
    @Override
    public void onBannerLoaded() {
        // You can obtain ad info here
        // 可以在这里获取广告信息
        if (owner.bannerView != null && owner.bannerView.checkAdStatus() != null)
            owner.adInfo = owner.bannerView.checkAdStatus().getATTopAdInfo();
        // Load succeeds even when adInfo could not be refreshed.
        owner.onLoad(true, null);
    }

    /**
     * Banner Ad failed to load
     */
    @Override
    public void onBannerFailed(AdError errorCode) {
        owner.onLoad(false, errorCode.toString());
    }

    /**
     * Banner Ad Clicked
     */
    @Override
    public void onBannerClicked(ATAdInfo entity) {
        owner.onClick();
    }

    /**
     * Banner Ad Displayed successfully
     */
    @Override
    public void onBannerShow(ATAdInfo entity) {
        // On success, the ad info string is passed as the message.
        owner.onShow(true, entity.toString());
    }

    /**
     * Banner Ad Closed
     */
    @Override
    public void onBannerClose(ATAdInfo entity) {
        // Closing goes through the owner's hide().
        owner.hide();
    }

    /**
     * Banner Ad Refresh completed
     */
    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {

    }

    /**
     * Banner Ad Refresh failed
     */
    @Override
    public void onBannerAutoRefreshFail(AdError errorCode) {
        // Refresh failures are only logged; load and show state stay unchanged.
        Log.e("MARSDK-AD", "onBannerAutoRefreshFail:" + errorCode.getFullErrorInfo());
    }
}
