/*
 * Shows a self-rendered native icon ad placed at an offset given as fractions of the screen size.
 * doInit takes the SDK's activity, and doLoad makes a fresh ATNativeAdView and requests an ad. On
 * success IconLoadListener calls renderAd, which inflates the icon layout and binds it. doShow
 * places adView with margins computed by scaleToScreen. doHide leaves the view attached but GONE.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class NativeIconAd extends BaseAd {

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

        // Icon events and dislikes go to listeners bound to this ad; the close button gets
        // IconCloseListener in fillAdViews.
        nativeAd.setNativeEventListener(new IconEventListener(this));
        nativeAd.setDislikeCallbackListener(new IconDislikeListener(this));

        // The icon layout is resolved by name at run time and must exist in the app's resources.
        ViewGroup innerView = (ViewGroup) LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("mar_ss_native_icon_layout", "layout", activity.getPackageName()), null);

        adView.addView(innerView);
        nativeAd.renderAdContainer(adView, innerView);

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
        // Each named view must exist in the inflated layout; a missing id yields null and the call
        // on it throws.
        findViewByName(containerView, "mar_icon_close_btn").setOnClickListener(new IconCloseListener(this));
        //框边流动效果
        AnimationDrawable background = (AnimationDrawable) findViewByName(containerView, "ad_icon_backgrand_container").getBackground();
        // The background must be an AnimationDrawable for this cast; starting it runs the border
        // animation.
        background.start();

        List<View> clickViewList = new ArrayList<>();

        //主图
        ViewGroup imageArea = (ViewGroup) findViewByName(containerView, "ad_icon_img_area");
        imageArea.removeAllViews();
        View mediaView = atNativeMaterial.getAdMediaView(imageArea, imageArea.getWidth());
        FrameLayout.LayoutParams layoutParams;
        if (mediaView != null) {
            // A media view may still hang on another parent; it is detached so addView does not
            // throw.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Fallback: the main image URL goes into an ATNativeImageView that fills the area, as
            // the media view would.
            ATNativeImageView imageView = new ATNativeImageView(activity);
            mediaView = imageView;
            imageView.setImage(atNativeMaterial.getMainImageUrl());

            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
        }

        imageArea.addView(mediaView, layoutParams);
        clickViewList.add(imageArea);
        // The image area is registered as the icon view and is the only click target.
        prepareInfo.setIconView(imageArea);


        prepareInfo.setClickViewList(clickViewList);
    }

    /**
     * Multiplies the two fractions by the default display's pixel width and height. Example: 0.1
     * and 0.5 on a 1080 x 2340 screen give 108 and 1170.
     */
    private double[] scaleToScreen(double floatIconPosX, double floatIconPosY) {
        Application application = MARSDK.getInstance().getApplication();
        //获取目标手机分辨率
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int RealWidth = metrics.widthPixels;
        int RealHeigh = metrics.heightPixels;

        //计算适配比例并适配
        double realX = RealWidth * floatIconPosX;
        double realY = RealHeigh * floatIconPosY;


        return new double[]{realX, realY};
    }

    @Override
    protected void doHide() {
        super.doHide();

        onHide();

        // onHide runs before the view disappears, and the view stays in the content for the next
        // show.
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

        // IconLoadListener reads nativeLoader back to get the ad, so the field is set before the
        // request is made.
        nativeLoader = new ATNative(activity, unitId, new IconLoadListener(this));

        // Each load empties the old container, takes it out of the content and starts with a fresh
        // adView.
        if (adView != null) {
            adView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        adView = new ATNativeAdView(activity);

        if (nativeLoader == null) {
            Log.e("MARSDK-AD", "atNative is null.");
            onLoad(false, null);
            return;
        }

        nativeLoader.makeAdRequest();
    }

    @Override
    protected void doShow() {
        super.doShow();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //适配x，y坐标
        double[] realPos = scaleToScreen(floatIconPosX, floatIconPosY);
        Log.d("MARSDK-AD", "floatIconPosX: " + floatIconPosX + "floatIconPosY: " + floatIconPosY);

        // The casts drop fractions, so 108.9 becomes 108; the offsets become the view's left and
        // top margins.
        layoutParams.setMargins((int) realPos[0], (int) realPos[1], 0, 0);

        // Only a detached adView, as after doLoad, is added; a hidden one is shown again in place.
        if (adView.getParent() == null)
            activity.addContentView(adView, layoutParams);
        adView.setVisibility(View.VISIBLE);

        onShow(true, null);
    }
}
