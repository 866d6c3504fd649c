/*
 * Shows a native ad as a banner by inflating the mar_ss_native_banner_layout template into an
 * ATNativeAdView placed over the activity content. doLoad builds a new ATNative loader and an
 * empty view, then requests an ad. NativeBannerListener stores the loaded nativeAd and calls
 * renderAd. renderAd registers the event and dislike listeners, inflates the layout, fills text,
 * images and the close button from the ad material, and hands the click views to prepare. doShow
 * attaches the view if it has no parent and makes it visible; doHide makes it gone without
 * removing it.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.topon.BaseAd;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd extends BaseAd {
    private Activity hostActivity;
    private ATNativeAdView adView;
    /**
     * Set by NativeBannerListener from the loader after a successful load. renderAd returns early
     * while it is null.
     */
    NativeAd nativeAd;
    /**
     * Package-visible so the listener can fetch the loaded ad from the same loader that requested
     * it.
     */
    ATNative nativeLoader;
    private double ratio = 0;

    @Override
    protected void doHide() {
        super.doHide();
        onHide();
        adView.setVisibility(View.GONE);
    }

    @Override
    protected void doInit() {
        super.doInit();
        hostActivity = MARSDK.getInstance().getContext();
    }

    @Override
    protected void doLoad(String placement) {
        super.doLoad(placement);
        // Each load creates a new loader and a fresh ATNativeAdView; the old view is emptied and
        // taken out of the content first.
        nativeLoader = new ATNative(hostActivity, placement, new NativeBannerListener(this));

        // The old view is removed first so a stale ad does not stay in the content, because doShow
        // adds the new view only when it has no parent.
        if (adView != null) {
            adView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        adView = new ATNativeAdView(hostActivity);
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
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The view is added once per load. Later shows of the same load reuse it where doHide left
        // it gone.
        if (adView.getParent() == null) {
            hostActivity.addContentView(adView, lp);
        }
        adView.setVisibility(View.VISIBLE);
        onShow(true, null);
        // MARSDK receives result code 102 with "1" on each show.
        MARSDK.getInstance().onResult(102,"1");
    }


    // Inflate the native banner template and bind the ad material to it.
    void renderAd(Activity activity) {
        if (nativeAd == null) {
            Log.e("MARSDK-AD", "nativeAd is null.");
            return;
        }

        // Both listeners are set before prepare, so clicks and dislikes on this ad reach this
        // instance.
        nativeAd.setNativeEventListener(new NativeEventListener(this));
        nativeAd.setDislikeCallbackListener(new DislikeCallbackListener(this));

        // The layout is found by name at run time, so it must exist under that name in the host
        // app's resources.
        ViewGroup layoutElement = (ViewGroup) LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("mar_ss_native_banner_layout", "layout", activity.getPackageName()), null);
        adView.addView(layoutElement);
        nativeAd.renderAdContainer(adView, layoutElement);

        ATNativePrepareExInfo extra = new ATNativePrepareExInfo();
        // bindMaterial fills extra with the views to register, so it must run before prepare reads
        // them.
        bindMaterial(layoutElement, extra, nativeAd.getAdMaterial());

        nativeAd.prepare(adView, extra);
    }

    private void loadImage(final Activity activity, Bitmap bitmap, ImageView imageView, int defaultId) {
        Glide.with(activity).load(bitmap).error(defaultId).placeholder(defaultId).into(imageView);
    }

    private void loadImageUrl(final Activity activity, String url, ImageView imageView, int defaultId) {
        Glide.with(activity).load(url).error(defaultId).placeholder(defaultId).into(imageView);
    }

    /**
     * IDs are resolved by name in the host package, so every view name used below must exist as an
     * id there.
     */
    private int resolveId(String idName) {
        return adView.getResources().getIdentifier(idName, "id", hostActivity.getPackageName());
    }

    private int resolveMipmap(String mipName) {
        return adView.getResources().getIdentifier(mipName, "mipmap", hostActivity.getPackageName());
    }

    private View findViewByName(View rootView, String idName) {
        int id = resolveId(idName);
        return rootView.findViewById(id);
    }

    private void bindMaterial(View rootView, ATNativePrepareExInfo prepareExInfo, ATNativeMaterial atNativeMaterial) {
        TextView titleView = (TextView) findViewByName(rootView, "mar_banner_title");
        TextView descView = (TextView) findViewByName(rootView, "mar_banner_desc");
        ImageView adLogoView = (ImageView) findViewByName(rootView, "mar_banner_logo");

        ImageView nativeICON = (ImageView) findViewByName(rootView, "mar_banner_img");

        View closeIcon = findViewByName(rootView, "mar_banner_close");
        // The close button gets its own listener and is kept out of the click list registered
        // below.
        closeIcon.setOnClickListener(new BannerCloseListener(this));

        View streamer = findViewByName(rootView, "mar_banner_streamer");
        // The streamer's background must be an AnimationDrawable, or this cast throws a
        // ClassCastException.
        AnimationDrawable animationDrawable = ((AnimationDrawable) streamer.getBackground());
        animationDrawable.start();

        final List<View> clickViewList = new ArrayList<>();

        if (atNativeMaterial.getTitle() != null) {
            titleView.setText(atNativeMaterial.getTitle());
        }

        if (atNativeMaterial.getDescriptionText() != null) {
            descView.setText(atNativeMaterial.getDescriptionText());
        }

        // The icon URL is preferred, and the main image URL is used only when there is no icon
        // URL. The mar_banner_logo mipmap serves as both the placeholder and the error image. With
        // neither URL, the image view keeps whatever the layout gave it.
        if (atNativeMaterial.getIconImageUrl() != null) {
            loadImageUrl(hostActivity, atNativeMaterial.getIconImageUrl(), nativeICON, resolveMipmap("mar_banner_logo"));
        } else if (atNativeMaterial.getMainImageUrl() != null) {
            loadImageUrl(hostActivity, atNativeMaterial.getMainImageUrl(), nativeICON, resolveMipmap("mar_banner_logo"));
        }

        // The ad logo arrives as a Bitmap, so it goes through loadImage rather than the URL
        // loader.
        if (atNativeMaterial.getAdLogo() != null) {
            loadImage(hostActivity, atNativeMaterial.getAdLogo(), adLogoView, resolveMipmap("mar_banner_logo"));
        }

        //Register the clickable views of the native ad template.
        //注册在你的媒体渲染视图内的可点击view
        clickViewList.add(titleView);
        prepareExInfo.setTitleView(titleView);
        clickViewList.add(descView);
        prepareExInfo.setDescView(descView);
        clickViewList.add(adLogoView);
        prepareExInfo.setAdLogoView(adLogoView);
        clickViewList.add(nativeICON);
        prepareExInfo.setIconView(nativeICON);
        // Four views are registered as clickable: title, description, ad logo and icon.
        prepareExInfo.setClickViewList(clickViewList);
    }
}
