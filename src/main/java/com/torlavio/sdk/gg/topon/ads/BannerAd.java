/*
 * Shows a banner ad in a vertical LinearLayout that is pinned to the top or bottom of the
 * activity's content frame. doLoad builds an ATBannerView from hostActivity, which doInit sets. It
 * sizes the view to the screen and starts the load. BannerListener passes load, show and click
 * events back through the BaseAd callbacks. doShow discards any earlier container, builds a new
 * one at showPos and moves the banner into it. doHide only sets the container to gone.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdConst;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.topon.BaseAd;

import java.util.HashMap;
import java.util.Map;

public class BannerAd extends BaseAd {

    private Activity hostActivity;
    /**
     * Package-visible so BannerListener can read the ad status after a load. Each doLoad replaces
     * it.
     */
    ATBannerView bannerView;
    /**
     * Holds bannerView while it is shown. It stays null until the first doShow.
     */
    private ViewGroup container;
    private double ratio = 0;

    /**
     * Any gravity other than 1, including 0, places the container at the bottom. In landscape the
     * container is half the screen width: a 2400 px screen gives 1200 px, which matches the banner
     * width that doLoad requests.
     */
    public static ViewGroup createContainer(Activity activity, int gravity) {
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.FILL_HORIZONTAL);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        Configuration mConfiguration = MARSDK.getInstance().getContext().getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        ViewGroup.LayoutParams containerParams = (ori == Configuration.ORIENTATION_LANDSCAPE) ? new LinearLayout.LayoutParams(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT) : new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        content.addView(container, containerParams);
        // When the view is added, the content FrameLayout converts the LinearLayout params into
        // FrameLayout params and keeps the width, so this cast holds and gravity can be set on
        // them.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (gravity == 1) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        // Gravity is changed after the view is attached, so a new layout pass is requested.
        container.requestLayout();
        return container;
    }

    /**
     * Hides the container but leaves bannerView inside it. The next doShow detaches both.
     */
    @Override
    protected void doHide() {
        super.doHide();
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        onHide();
    }

    @Override
    protected void doInit() {
        super.doInit();
        hostActivity = MARSDK.getInstance().getContext();
    }

    @Override
    protected void doLoad(String placement) {
        super.doLoad(placement);

        bannerView = new ATBannerView(hostActivity);
        bannerView.setPlacementId(placement);

        int width = 0;
        Configuration mConfiguration = MARSDK.getInstance().getContext().getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        width = (ori == Configuration.ORIENTATION_LANDSCAPE) ? hostActivity.getResources().getDisplayMetrics().widthPixels / 2 : hostActivity.getResources().getDisplayMetrics().widthPixels;


        // Height keeps a 6.4:1 aspect and is truncated: a 1080 px portrait width gives 168 px, and
        // a 2400 px landscape screen gives 1200 by 187.
        int height = (int) (width / 6.4f);
        Map<String, Object> localExtra = new HashMap<String, Object>();
        localExtra.put(ATAdConst.KEY.AD_WIDTH, width);
        localExtra.put(ATAdConst.KEY.AD_HEIGHT, height);
        // The size hints are set before loadAd so that the request carries them.
        bannerView.setLocalExtra(localExtra);
        bannerView.setBackgroundColor(Color.WHITE);

        bannerView.setBannerAdListener(new BannerListener(this));
        bannerView.loadAd();
    }

    @Override
    protected void doShow() {
        super.doShow();
        if (container != null) {
            // Emptying the previous container detaches bannerView so it can be added to the new
            // one; the container itself is taken out of the content.
            container.removeAllViews();
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // A new container is made on each show, so a changed showPos or orientation takes effect.
        container = createContainer(MARSDK.getInstance().getContext(), showPos);
        if (bannerView != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            container.addView(bannerView, layoutParams);
        }
    }
}
