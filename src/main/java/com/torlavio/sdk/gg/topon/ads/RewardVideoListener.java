/*
 * Routes rewarded-video events to RewardVideoAd and MARSDK. onReward only marks the owner as
 * rewarded and reports event 3 to AdStatsReporter. The close callback reads that flag, reports it
 * to MARSDK under code 100 as "1" or "0" and to the owner as a boolean, then clears it. A play
 * failure reports a failed show, a false result and "0" at once.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.topon.AdStatsReporter;

class RewardVideoListener implements ATRewardVideoListener {
    final RewardVideoAd owner;
    RewardVideoListener(RewardVideoAd adInstance) {
        owner = adInstance;
    }

    /**
     * Ad Loaded
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        // rewardAd is set by doLoad before its load starts, so it is present when this event
        // arrives.
        if (owner.rewardAd.checkAdStatus() != null)
            owner.adInfo = owner.rewardAd.checkAdStatus().getATTopAdInfo();
        owner.onLoad(true, null);
    }

    /**
     * Ad failed to load
     */
    @Override
    public void onRewardedVideoAdFailed(AdError errorCode) {
        Log.e("MARSDK-AD", "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
        owner.onLoad(false, errorCode.toString());
    }

    /**
     * Ad playback Start successfully
     */
    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) { owner.onShow(true, null); }

    /**
     * Ad playback end
     */
    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        Log.d("MARSDK-AD", "onRewardedVideoAdPlayEnd");
    }

    /**
     * Ad failed to play
     */
    @Override
    public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
        Log.e("MARSDK-AD", "onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());
        // A failed play ends the attempt without waiting for a close callback.
        owner.onShow(false, entity.toString());
        owner.onResult(false);
        MARSDK.getInstance().onResult(100,"0");
    }

    /**
     * Ad Closed
     */
    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        Log.d("MARSDK-AD", "onRewardedVideoAdClosed:");
        owner.hide();
        // The result sent to MARSDK follows the flag: "1" only if onReward ran during this show.
        MARSDK.getInstance().onResult(100,owner.rewarded ? "1" : "0");
        owner.onResult(owner.rewarded);
        // The flag is reset after reporting; otherwise a reward from one show would carry into the
        // next.
        owner.rewarded = false;
    }

    /**
     * Ad Clicked
     */
    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        owner.onClick();
    }

    /**
     * Obtain the reward
     */
    @Override
    public void onReward(ATAdInfo entity) {
        Log.i("MARSDK-AD", "Reward onUserEarnedReward " + entity.getAdNetworkType());
        AdStatsReporter.getInstance().reportAdEvent(3, entity);
        // Only the flag is set here; the outcome is reported when the ad closes.
        owner.rewarded = true;
    }
}
