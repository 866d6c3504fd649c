/*
 * Shows a full-screen native splash built from the activity_splash_native template inside an
 * ATNativeAdView. The host app's icon, name and version appear beside the ad's title, description,
 * call-to-action and media. doLoad builds a new loader with a size request derived from the screen
 * and a 10 dp margin, then requests an ad with SplashLoadListener as its listener. inflateAd binds
 * a loaded nativeAd to the template. doShow attaches the view over the content and posts hideTask
 * one second later with countdownSeconds reset to 5. doHide hides the view and removes it from its
 * parent, so the next show adds it again.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdConst;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.gg.topon.AdStatsReporter;
import com.torlavio.sdk.gg.topon.BaseAd;
import com.torlavio.sdk.utils.GUtils;
import com.torlavio.sdk.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SplashNativeAd extends BaseAd {
    private Activity hostActivity;
    private ATNativeAdView adView;
    NativeAd nativeAd;
    ATNative nativeLoader;
    /**
     * Reset to 5 by each doShow.
     */
    int countdownSeconds = 5;
    TextView closeView;
    /**
     * Created with this object, so it posts to the Looper of the thread that constructed it.
     */
    Handler handler = new Handler();
    /**
     * One instance is kept, so the same Runnable is posted on every show.
     */
    Runnable hideTask = new SplashHideTask(this);

    // Inflate the native template, bind material, and prepare click areas.
    final void inflateAd(Activity activity) {
        // Does nothing before the first doLoad, and also while no ad has been set.
        if (nativeLoader == null) {
            return;
        }
        if (nativeAd != null) {
            nativeAd.setNativeEventListener(new SplashEventListener(this));
            nativeAd.setDislikeCallbackListener(new SplashDislikeListener(this));

            // The template and its views are resolved by name in the host package.
            ViewGroup layoutElement = (ViewGroup) LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("activity_splash_native", "layout", activity.getPackageName()), null);
            // The close view is taken from the inflated template and gets its own click listener.
            closeView = layoutElement.findViewById(activity.getResources().getIdentifier("mar_splash_close", "id", activity.getPackageName()));
            closeView.setOnClickListener(new SplashCloseListener(this));
            nativeAd.renderAdContainer(adView, layoutElement);

            ATNativePrepareExInfo extra = new ATNativePrepareExInfo();
            // bindMaterial finds the template's views through adView, so it relies on
            // renderAdContainer having placed layoutElement inside adView.
            bindMaterial(adView, extra, nativeAd.getAdMaterial());
            nativeAd.prepare(adView, extra);
        }
    }

    private void loadImage(final Activity activity, Bitmap bitmap, ImageView imageView, int defaultId) {
        Glide.with(activity).load(bitmap).error(defaultId).placeholder(defaultId).into(imageView);
    }

    private void bindMaterial(View rootView, ATNativePrepareExInfo prepareExInfo, ATNativeMaterial atNativeMaterial) {
        // Icon, name and version come from the host app, not from the ad.
        final ImageView splashIcon = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_icon", "id", hostActivity.getPackageName()));
        final TextView splashName = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_name", "id", hostActivity.getPackageName()));
        final TextView splashVersion = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_version", "id", hostActivity.getPackageName()));
        splashIcon.setBackgroundResource(hostActivity.getResources().getIdentifier("mar_app_icon", "drawable", hostActivity.getPackageName()));
        splashName.setText(GUtils.getAppName(hostActivity));
        splashVersion.setText(GUtils.getAppVersionName(hostActivity));

        final ImageView imageLogo = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_logo", "id", hostActivity.getPackageName()));
        if (atNativeMaterial.getAdLogo() != null) {
            // The logo is loaded only when the ad supplies one, with the host's ic_launcher as the
            // placeholder and error image.
            loadImage(hostActivity, atNativeMaterial.getAdLogo(), imageLogo, ResourceHelper.getIdentifier(hostActivity, "R.mipmap.ic_launcher"));
        }

        TextView title = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_title", "id", hostActivity.getPackageName()));
        if (atNativeMaterial.getTitle() != null) {
            title.setText(atNativeMaterial.getTitle());
        }

        TextView desc = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_desc", "id", hostActivity.getPackageName()));
        if (atNativeMaterial.getDescriptionText() != null) {
            desc.setText(atNativeMaterial.getDescriptionText());
        }

        TextView btn = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_btn", "id", hostActivity.getPackageName()));
        // The button's background must be an AnimationDrawable for this cast to hold.
        if (btn != null) {
            AnimationDrawable animationDrawable = ((AnimationDrawable) btn.getBackground());
            animationDrawable.start();
        }
        if (atNativeMaterial.getCallToActionText() != null) {
            btn.setText(atNativeMaterial.getCallToActionText());
        }

        ViewGroup imgContainer = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_img", "id", hostActivity.getPackageName()));
        imgContainer.removeAllViews();
        // The container's current width is passed, which is 0 until the container has been laid
        // out.
        View mediaView = atNativeMaterial.getAdMediaView(imgContainer, imgContainer.getWidth());
        FrameLayout.LayoutParams params = null;
        // A media view that already has a parent is detached first, because a view with a parent
        // cannot be added to another.
        if (mediaView != null) {
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Without a media view, the main image URL is shown in an ATNativeImageView centred in
            // the container.
            ATNativeImageView imageView = new ATNativeImageView(hostActivity);
            imageView.setImage(atNativeMaterial.getMainImageUrl());
            mediaView = imageView;
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
        }
        imgContainer.addView(mediaView, params);

        LinearLayout layout = rootView.findViewById(hostActivity.getResources().getIdentifier("mar_splash_layout", "id", hostActivity.getPackageName()));
        ArrayList<View> listClick = new ArrayList<>();
        // Only the outer layout and the media container are registered as clickable; the close
        // view is not among them.
        listClick.add(layout);
        listClick.add(imgContainer);

        prepareExInfo.setMainImageView(imgContainer);
        prepareExInfo.setAdLogoView(imageLogo);
        prepareExInfo.setTitleView(title);
        prepareExInfo.setDescView(desc);
        prepareExInfo.setClickViewList(listClick);
    }

    @Override
    protected void doHide() {
        super.doHide();
        onHide();
        if (adView != null) {
            adView.setVisibility(View.GONE);
            // Removing the view from its parent lets the next doShow add it again, because doShow
            // adds only a parentless view.
            ViewGroup p = (ViewGroup) adView.getParent();
            if (p != null) {
                p.removeView(adView);
            }
        }
    }


    @Override
    protected void doInit() {
        super.doInit();
        hostActivity = MARSDK.getInstance().getContext();
    }

    @Override
    protected void doLoad(String placement) {
        super.doLoad(placement);
        // Every load builds a new loader and a fresh ATNativeAdView; the old view is emptied and
        // taken out of the content first.
        nativeLoader = new ATNative(hostActivity, placement, new SplashLoadListener(this));
        if (adView != null) {
            adView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        adView = new ATNativeAdView(hostActivity);
        if (nativeLoader != null) {
            float marginDp = 10.0F;
            int margin = AdStatsReporter.getInstance().dpToPx(hostActivity, marginDp);
            int width = hostActivity.getResources().getDisplayMetrics().widthPixels;
            float imgHdp = 340.0F;
            int imgH = AdStatsReporter.getInstance().dpToPx(hostActivity, imgHdp);
            Map<String, Object> localMap = new HashMap<String, Object>();
            // The requested size is the screen width and 340 dp, each minus a margin on both
            // sides. For example, if dpToPx gives 30 px for 10 dp and 1020 px for 340 dp on a 1080
            // px screen, the request is 1020 by 960.
            localMap.put(ATAdConst.KEY.AD_WIDTH, width - 2 * margin);
            localMap.put(ATAdConst.KEY.AD_HEIGHT, imgH - 2 * margin);
            // The size is set before makeAdRequest so that the request carries it.
            nativeLoader.setLocalExtra(localMap);
            nativeLoader.makeAdRequest();
        }
    }

    @Override
    protected void doShow() {
        super.doShow();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The view is added over the content only when it is detached, as it is after doLoad or
        // doHide.
        if (adView.getParent() == null) {
            hostActivity.addContentView(adView, lp);
        }
        adView.setVisibility(View.VISIBLE);

        onShow(true, null);
        // The count is reset before hideTask is posted, so each show starts from 5. The task first
        // runs one second after the show.
        this.countdownSeconds = 5;
        handler.postDelayed(this.hideTask, 1000);
    }
}
