/*
 * Loads and shows a rewarded video for a placement. RewardVideoListener tracks whether a reward
 * was earned and reports the outcome when the ad closes.
 */
package com.torlavio.sdk.gg.topon.ads;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.topon.BaseAd;

public class RewardVideoAd extends BaseAd {
    ATRewardVideoAd rewardAd;
    /**
     * Set by onReward, and cleared after the close callback has reported it.
     */
    boolean rewarded = false;

    @Override
    protected void doHide() {
        super.doHide();
        onHide();
    }

    @Override
    protected void doLoad(String placement) {
        rewardAd = new ATRewardVideoAd(MARSDK.getInstance().getContext(), placement);
        rewardAd.setAdListener(new RewardVideoListener(this));
        rewardAd.load();
    }

    @Override
    protected void doShow() {
        super.doShow();
        boolean isReady = rewardAd.isAdReady();
        // When no ad is ready, the show fails at once: BaseAd gets a failed show and a false
        // result, and MARSDK gets code 100 with "0".
        if (isReady) {
            rewardAd.show(MARSDK.getInstance().getContext());
        } else {
            onShow(false, "isReady is false");
            onResult(false);
            MARSDK.getInstance().onResult(100,"0");
        }
    }
}
