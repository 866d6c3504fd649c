/*
 * Shows a full-screen self-rendered native ad built around one big picture. doInit takes the SDK's
 * activity, and doLoad starts a request with a fresh ATNativeAdView. renderAd inflates the
 * big-picture layout into that view and binds it to the NativeAd. doShow adds the view to the
 * activity's content, and doHide leaves it attached but GONE. findIdByName needs both activity and
 * adView, so no view lookup works before doInit and doLoad have run.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.topon.BaseAd;

import java.util.ArrayList;
import java.util.List;

public class NativeBigPicAd extends BaseAd {

    private Activity activity;
    private ATNativeAdView adView;
    ATNative nativeLoader;
    NativeAd nativeAd;

    private int findIdByName(String name) {
        return adView.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private View findViewByName(View v, String name) {
        return v.findViewById(findIdByName(name));
    }

    void renderAd(Activity activity) {
        if (nativeAd == null) {
            Log.e("MARSDK-AD", "nativeAd is null.");
            return;
        }

        // Events and dislikes are routed back to this object; BigPicEventListener stores adInfo
        // and turns a click into onClick and hide.
        nativeAd.setNativeEventListener(new BigPicEventListener(this));
        nativeAd.setDislikeCallbackListener(new BigPicDislikeListener(this));

        // The layout is looked up by name at run time, so it must exist in the app's resources
        // under this name.
        ViewGroup innerView = (ViewGroup) LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("mar_ss_native_bigpic_layout", "layout", activity.getPackageName()), null);

        adView.addView(innerView);
        nativeAd.renderAdContainer(adView, innerView);

        // prepareInfo collects which child views show the image and take clicks; prepare then
        // binds those views to the ad.
        ATNativePrepareExInfo prepareInfo = new ATNativePrepareExInfo();
        fillAdViews(innerView, prepareInfo, nativeAd.getAdMaterial());
        nativeAd.prepare(adView, prepareInfo);
    }

    /**
     * 渲染广告视图
     *
     * @param containerView 存放广告元素的原生视图
     * @param prepareInfo   广告信息
     * @param atNativeMaterial  广告素材
     */
    private void fillAdViews(View containerView, ATNativePrepareExInfo prepareInfo, ATNativeMaterial atNativeMaterial) {
        // The close button must exist in the layout under this id name, or findViewById returns
        // null and this call throws.
        findViewByName(containerView, "mar_bigpic_close_btn").setOnClickListener(new BigPicCloseListener(this));
        //框边流动效果
        AnimationDrawable background = (AnimationDrawable) findViewByName(containerView, "ad_backgrand_container").getBackground();
        // The cast requires this view's background to be an AnimationDrawable; start() runs the
        // flowing border frames.
        background.start();

        List<View> clickViewList = new ArrayList<>();

        //主图
        ViewGroup imageArea = (ViewGroup) findViewByName(containerView, "ad_img_area");
        // Any children the layout puts in the image area are cleared so the media view is the only
        // one left.
        imageArea.removeAllViews();
        View mediaView = atNativeMaterial.getAdMediaView(imageArea, imageArea.getWidth());
        FrameLayout.LayoutParams layoutParams;
        if (mediaView != null) {
            // A view can have only one parent, and addView below would throw if the media view
            // were still attached elsewhere.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Without a media view, the main image URL is loaded into an ATNativeImageView, sized
            // full width with wrap-content height like the media view.
            ATNativeImageView imageView = new ATNativeImageView(activity);
            mediaView = imageView;
            imageView.setImage(atNativeMaterial.getMainImageUrl());

            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
        }

        imageArea.addView(mediaView, layoutParams);
        // Only the image area takes clicks, and it is also reported as the main image view.
        clickViewList.add(imageArea);
        prepareInfo.setMainImageView(imageArea);


        prepareInfo.setClickViewList(clickViewList);
    }

    @Override
    protected void doHide() {
        super.doHide();

        onHide();

        // The view stays attached after hiding; doShow re-adds it only when it has no parent.
        adView.setVisibility(View.GONE);
    }

    @Override
    protected void doInit() {
        super.doInit();

        activity = MARSDK.getInstance().getContext();
    }

    @Override
    protected void doLoad(String unitId) {
        super.doLoad(unitId);

        nativeLoader = new ATNative(activity, unitId, new NativeBigListener(this));

        // Each load empties the old container, takes it out of the content and starts with a fresh
        // adView, so renderAd always fills an empty one.
        if(adView != null){
            adView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        adView = new ATNativeAdView(activity);

        if (nativeLoader == null) {
            onLoad(false, null);
            Log.e("MARSDK-AD", "atNative is null.");
            return;
        }

        nativeLoader.makeAdRequest();
    }

    @Override
    protected void doShow() {
        super.doShow();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // After doLoad, adView is new and detached, so it is added to the content once per load; a
        // show after a hide only changes visibility.
        if (adView.getParent() == null)
            activity.addContentView(adView, layoutParams);
        adView.setVisibility(View.VISIBLE);

        onShow(true, null);

        // After onShow, MARSDK.onResult is called with code 102 and "1".
        MARSDK.getInstance().onResult(102, "1");
    }
}
