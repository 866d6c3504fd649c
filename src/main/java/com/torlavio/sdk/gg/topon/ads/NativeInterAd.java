/*
 * Shows a full-screen self-rendered native interstitial with title, description, icon, ad logo,
 * main media and a call-to-action button. doInit takes the SDK's activity, and doLoad builds a
 * fresh ATNativeAdView and requests an ad. InterLoadListener calls renderAd once the ad arrives.
 * fillAdViews then fills the inflated layout from the ad's material and tells the NativeAd which
 * views to track. doShow attaches and reveals the view, and doHide sets it GONE after reporting
 * code 101 to MARSDK.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.topon.BaseAd;

import java.util.ArrayList;
import java.util.List;

public class NativeInterAd extends BaseAd {

    private Activity activity;
    private ATNativeAdView adView;

    ATNative nativeLoader;
    NativeAd nativeAd;
    /**
     * Holds the last inflated interstitial layout, replaced at each render.
     */
    private View container;

    private int findIdByName(String name) {
        return adView.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Resolves a drawable in the mipmap folder by name, used as the Glide placeholder and error
     * image.
     */
    private int findMipmapByName(String name) {
        return adView.getResources().getIdentifier(name, "mipmap", activity.getPackageName());
    }

    private View findViewByName(View v, String name) {
        return v.findViewById(findIdByName(name));
    }

    void renderAd(Activity activity) {
        if (nativeAd == null) {
            Log.e("MARSDK-AD", "nativeAd is null.");
            return;
        }

        // Events and dislikes from the ad are sent to listeners bound to this instance.
        nativeAd.setNativeEventListener(new InterEventListener(this));
        nativeAd.setDislikeCallbackListener(new InterDislikeListener(this));

        // The layout is resolved by name at run time and must exist in the app's resources under
        // this name.
        ViewGroup innerView = (ViewGroup) LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("mar_ss_native_inter_layout", "layout", activity.getPackageName()), null);
        this.container = innerView;
        adView.addView(innerView);
        nativeAd.renderAdContainer(adView, innerView);

        ATNativePrepareExInfo prepareInfo = new ATNativePrepareExInfo();
        fillAdViews(innerView, prepareInfo, nativeAd.getAdMaterial());
        nativeAd.prepare(adView, prepareInfo);
    }

    /**
     * Glide shows the placeholder while loading and the same image if loading fails; the request
     * is tied to the activity's lifecycle.
     */
    private void loadBitmapInto(Activity activity, Bitmap bitmap, ImageView view, int placeHolderID) {
        Glide.with(activity)
                .load(bitmap)
                .error(placeHolderID)
                .placeholder(placeHolderID)
                .into(view);
    }

    private void loadUrlInto(Activity activity, String url, ImageView view, int placeHolderID) {
        Glide.with(activity)
                .load(url)
                .error(placeHolderID)
                .placeholder(placeHolderID)
                .into(view);
    }

    /**
     * 渲染广告视图
     *
     * @param containerView 存放广告元素的原生视图
     * @param prepareInfo   广告信息
     * @param atNativeMaterial  广告素材
     */
    private void fillAdViews(View containerView, ATNativePrepareExInfo prepareInfo, ATNativeMaterial atNativeMaterial) {
        // All named views must exist in the layout; findViewById returns null otherwise and the
        // later calls on them throw.
        TextView mainTitleText = (TextView) findViewByName(containerView, "mar_inters_title");
        TextView mainContentText = (TextView) findViewByName(containerView, "mar_inters_desc");
        View mainClickBtn = findViewByName(containerView, "mar_inters_click_btn");
        ImageView logoView = (ImageView) findViewByName(containerView, "mar_inters_ad_logo");
        ImageView smallIcon = (ImageView) findViewByName(containerView, "mar_inters_icon_img");

        findViewByName(containerView, "mar_inters_close").setOnClickListener(new InterCloseListener(this));
        // The button has its own click listener and is also put in the tracked click list below.
        mainClickBtn.setOnClickListener(new InterClickListener(this));

        //按钮流动效果
        AnimationDrawable background = (AnimationDrawable) findViewByName(containerView, "mar_inters_btn_bg").getBackground();
        // The button background must be an AnimationDrawable for this cast; starting it runs the
        // flowing button frames.
        background.start();

        List<View> clickViewList = new ArrayList<>();
        // Title, description and the small icon are filled only when the material has them, so a
        // missing part keeps what the layout shows.
        if (atNativeMaterial.getTitle() != null) mainTitleText.setText(atNativeMaterial.getTitle());
        if (atNativeMaterial.getDescriptionText() != null)
            mainContentText.setText(atNativeMaterial.getDescriptionText());
        //小图标
        if (atNativeMaterial.getIconImageUrl() != null)
            loadUrlInto(activity, atNativeMaterial.getIconImageUrl(), smallIcon, findMipmapByName("mar_inters_ad_logo"));

        //主图
        ViewGroup imageArea = (ViewGroup) findViewByName(containerView, "mar_custom_ad_image_area");
        // Clears the layout's own children in the image area so the media view is the only child.
        imageArea.removeAllViews();
        View mediaView = atNativeMaterial.getAdMediaView(imageArea, imageArea.getWidth());
        FrameLayout.LayoutParams layoutParams;
        if (mediaView != null) {
            // A view can have only one parent, so the media view is detached before addView below.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Without a media view, the main image URL is loaded into an ATNativeImageView that
            // fills the image area.
            ATNativeImageView imageView = new ATNativeImageView(activity);
            mediaView = imageView;
            imageView.setImage(atNativeMaterial.getMainImageUrl());

            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
        }

        imageArea.addView(mediaView, layoutParams);

        // AdLogo
        if (atNativeMaterial.getAdLogo() != null)
            loadBitmapInto(activity, atNativeMaterial.getAdLogo(), logoView, findMipmapByName("mar_inters_ad_logo"));

        // All six views take clicks; title, description, logo, icon and image area are also given
        // to prepareInfo in their roles, the button only as a click target.
        clickViewList.add(mainTitleText);
        prepareInfo.setTitleView(mainTitleText);

        clickViewList.add(mainContentText);
        prepareInfo.setDescView(mainContentText);

        clickViewList.add(mainClickBtn);

        clickViewList.add(logoView);
        prepareInfo.setAdLogoView(logoView);

        clickViewList.add(smallIcon);
        prepareInfo.setIconView(smallIcon);

        clickViewList.add(imageArea);
        prepareInfo.setMainImageView(imageArea);

        prepareInfo.setClickViewList(clickViewList);
    }

    @Override
    protected void doHide() {
        super.doHide();

        onHide();

        // After onHide, MARSDK.onResult is called with code 101 and "0", before the view is
        // hidden.
        MARSDK.getInstance().onResult(101, "0");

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

        // InterLoadListener reads nativeLoader back to get the ad, so the field is set before the
        // request is made.
        nativeLoader = new ATNative(activity, unitId, new InterLoadListener(this));

        // Each load empties the old container, takes it out of the content and starts with a fresh
        // adView.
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
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // A fresh adView from doLoad is attached once; after a hide the same view is just made
        // visible again.
        if (adView.getParent() == null)
            activity.addContentView(adView, layoutParams);
        adView.setVisibility(View.VISIBLE);

        onShow(true, null);
    }
}
