// Stand-in of the ad network SDK (no registry serves it): only what this project calls. The
// banner draws nothing of its own; it takes the size asked for in its local extra.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdOffer;

import java.util.HashMap;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private Map<String, Object> localExtra = new HashMap<>();
    private ATBannerListener listener;
    private ATAdInfo adInfo;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (adInfo != null) listener.onBannerClicked(adInfo);
        });
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdOffer.load(placementId, (offer, info) -> {
            adInfo = info;
            listener.onBannerLoaded();
            if (isAttachedToWindow()) listener.onBannerShow(adInfo);
        }, listener::onBannerFailed);
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo != null) listener.onBannerShow(adInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Object width = localExtra.get(ATAdConst.KEY.AD_WIDTH);
        Object height = localExtra.get(ATAdConst.KEY.AD_HEIGHT);
        if (width instanceof Integer && height instanceof Integer) {
            setMeasuredDimension(resolveSize((Integer) width, widthMeasureSpec), resolveSize((Integer) height, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
