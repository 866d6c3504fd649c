/*
 * Robolectric tests for each ad type. setUp builds an Activity, initialises MARSDK with a listener
 * that records "code msg" strings, and registers offers for the placements "offered" (default) and
 * "native" (filled). Each test drives an ad through show (init, idle, show, idle). It then checks
 * the resulting views, the "MARSDK-AD" log lines and the recorded results.
 */
package com.torlavio.sdk.gg.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.AdOffer;
import com.anythink.nativead.api.ATNativeImageView;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.R;
import com.torlavio.sdk.gg.topon.ads.BannerAd;
import com.torlavio.sdk.gg.topon.ads.InterstitialAd;
import com.torlavio.sdk.gg.topon.ads.NativeBannerAd;
import com.torlavio.sdk.gg.topon.ads.NativeBigPicAd;
import com.torlavio.sdk.gg.topon.ads.NativeIconAd;
import com.torlavio.sdk.gg.topon.ads.NativeInterAd;
import com.torlavio.sdk.gg.topon.ads.RewardVideoAd;
import com.torlavio.sdk.gg.topon.ads.SplashNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each ad type, loaded from an offer in the stand-in and shown as a game does. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    /**
     * JUnit creates a new test object for each test, so the list starts empty, and setUp points
     * MARSDK's listener at it.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MARSDK.getInstance().init(activity, (code, msg) -> results.add(code + " " + msg));
        // A default offer for the ads that need no content: banner, interstitial and reward video.
        AdOffer.put("offered", new AdOffer());
        AdOffer offer = new AdOffer();
        offer.title = "Castle Siege";
        offer.description = "Build, defend, conquer";
        offer.mainImageUrl = "file:///ads/main.png";
        offer.adLogo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        offer.callToActionText = "Play now";
        AdOffer.put("native", offer);
    }

    /**
     * The first idle lets the load started by init finish before show, and the second lets the
     * work posted by show run before the caller's checks.
     */
    private <T extends BaseAd> T show(T ad, String placement) {
        ad.init(placement);
        idle();
        ad.show();
        idle();
        return ad;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches a substring of any message logged under "MARSDK-AD", the tag that both BaseAd and
     * AdStatsReporter use. Earlier lines of the same test still count.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("MARSDK-AD").stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Takes the most recently added child of the content view as the banner's container and that
     * container's first child as the banner, so it relies on the banner being added last.
     */
    private ATBannerView shownBanner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return (ATBannerView) container.getChildAt(0);
    }

    @Test
    public void bannerShowsAtTheTopOrBottomAtItsRatioAndHides() {
        BannerAd ad = new BannerAd();
        // showPos 1 places the banner at the top.
        ad.showPos = 1;
        show(ad, "offered");
        ATBannerView top = shownBanner();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) top.getParent()).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, params.gravity);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The banner's height is the screen width divided by 6.4 and truncated: a 320-pixel-wide
        // screen gives 50 px.
        assertEquals((int) (width / 6.4f), top.getHeight());
        // ATBannerView reports the show once it is attached to the window, and BaseAd.onShow logs
        // this line.
        assertTrue(logged("BannerAd onShow true"));

        ad.hide();
        idle();
        // isShown is false once the banner or any of its parents is not visible, or once it is
        // detached.
        assertFalse(top.isShown());
        // Any value other than 1 puts the banner at the bottom, and the change after init takes
        // effect at the next show.
        ad.showPos = 2;
        ad.show();
        idle();
        ATBannerView bottom = shownBanner();
        params = (FrameLayout.LayoutParams) ((View) bottom.getParent()).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        assertTrue(bottom.isShown());
    }

    @Test
    public void loadWithoutAnOfferFailsAndTheRewardVideoIsNotReady() {
        // No offer exists for "nothing", so the load fails with the logged error, and showing the
        // unloaded reward video sends 100 with "0", meaning no reward.
        show(new RewardVideoAd(), "nothing");
        assertTrue(logged("RewardVideoAd onLoad false code[ 4001 ], desc[ no ad on offer for placement nothing ]"));
        assertEquals(List.of("100 0"), results);
    }

    @Test
    public void interstitialShowIsReportedAndCloseSends101() {
        show(new InterstitialAd(), "offered");
        // Event 2 is AdStatsReporter's interstitial-shown event.
        assertTrue(logged("ad event 2"));
        // The interstitial closes during the idle, and its close sends code 101 with "0".
        assertEquals(List.of("101 0"), results);
    }

    @Test
    public void rewardVideoWatchedToTheEndSends1Else0() {
        show(new RewardVideoAd(), "offered");
        // A default offer is watched to the end, so reward event 3 is logged and "100 1" is
        // recorded.
        assertTrue(logged("ad event 3"));

        AdOffer skipped = new AdOffer();
        skipped.watchedToEnd = false;
        AdOffer.put("skipped", skipped);
        show(new RewardVideoAd(), "skipped");
        // Results accumulate in call order: the full watch first, then the skipped one.
        assertEquals(List.of("100 1", "100 0"), results);
    }

    @Test
    public void nativeBannerShowsTheOfferUntilItsCloseButtonIsClicked() {
        NativeBannerAd ad = show(new NativeBannerAd(), "native");
        TextView title = activity.findViewById(R.id.mar_banner_title);
        TextView desc = activity.findViewById(R.id.mar_banner_desc);
        assertTrue(title.isShown());
        assertEquals("Castle Siege", title.getText().toString());
        assertEquals("Build, defend, conquer", desc.getText().toString());
        // The streamer's background animation is running while the banner shows.
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.mar_banner_streamer).getBackground()).isRunning());
        // Code 102 with "1" marks the native ad as shown.
        assertEquals(List.of("102 1"), results);

        // performClick runs the close handler at once, so the banner is hidden without idling.
        activity.findViewById(R.id.mar_banner_close).performClick();
        assertFalse(title.isShown());
        // A second show, before any idle, makes the same title view visible again.
        ad.show();
        assertTrue(title.isShown());
    }

    @Test
    public void expressNativeAdIsRefused() {
        AdOffer express = new AdOffer();
        express.express = true;
        AdOffer.put("express", express);
        // No show is needed, because the refusal happens in the load callback.
        new NativeBannerAd().init("express");
        idle();
        assertTrue(logged("NativeBannerAd onLoad false"));
        // Both the failed onLoad and the template-ad error are logged.
        assertTrue(logged("This is native template ad."));
    }

    @Test
    public void bigPictureFallsBackToTheMainImageAndAClickHidesIt() {
        NativeBigPicAd ad = show(new NativeBigPicAd(), "native");
        ViewGroup area = activity.findViewById(R.id.ad_img_area);
        // Falling back to the main image, the area's first child is an image view holding the
        // offer's mainImageUrl.
        assertEquals("file:///ads/main.png", ((ATNativeImageView) area.getChildAt(0)).getImageUrl());
        assertTrue(area.isShown());
        assertEquals(List.of("102 1"), results);

        // A click on the image area hides the ad at once.
        area.performClick();
        assertFalse(area.isShown());
        ad.show();
        assertTrue(area.isShown());
    }

    @Test
    public void iconFloatsAtItsScreenFractions() {
        NativeIconAd ad = new NativeIconAd();
        ad.floatIconPosX = 0.25;
        ad.floatIconPosY = 0.5;
        show(ad, "native");
        View area = activity.findViewById(R.id.ad_icon_img_area);
        // The floating ad view sits three levels above the image area.
        View adView = (View) area.getParent().getParent().getParent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView.getLayoutParams();
        // leftMargin is the width times floatIconPosX, so 0.25 of a 320-pixel width gives 80;
        // topMargin uses the height and floatIconPosY the same way.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 4, params.leftMargin);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 2, params.topMargin);
        assertTrue(area.isShown());

        activity.findViewById(R.id.mar_icon_close_btn).performClick();
        idle();
        assertFalse(area.isShown());
    }

    @Test
    public void nativeInterstitialIsFilledAndCloseSends101() {
        AdOffer media = new AdOffer();
        media.title = "Castle Siege";
        // With hasMedia set, the image area holds a media view instead of an ATNativeImageView, as
        // checked below.
        media.hasMedia = true;
        AdOffer.put("media", media);
        show(new NativeInterAd(), "media");
        TextView title = activity.findViewById(R.id.mar_inters_title);
        assertEquals("Castle Siege", title.getText().toString());
        ViewGroup area = activity.findViewById(R.id.mar_custom_ad_image_area);
        assertFalse(area.getChildAt(0) instanceof ATNativeImageView);

        activity.findViewById(R.id.mar_inters_close).performClick();
        idle();
        assertFalse(title.isShown());
        // Closing the native interstitial sends 101 with "0", as the plain interstitial does.
        assertEquals(List.of("101 0"), results);
    }

    @Test
    public void splashCountsDownFiveSecondsOrClosesAtOnce() {
        SplashNativeAd ad = show(new SplashNativeAd(), "native");
        // The splash shows a name, a version and the offer's call-to-action text.
        assertEquals("Torlavio Game", ((TextView) activity.findViewById(R.id.mar_splash_name)).getText().toString());
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.mar_splash_version)).getText().toString());
        assertEquals("Play now", ((TextView) activity.findViewById(R.id.mar_splash_btn)).getText().toString());
        TextView close = activity.findViewById(R.id.mar_splash_close);
        // By 4.5 s, four one-second steps have run and leave "1". The fifth step, at 5 s, reaches
        // 0 and hides the splash, so it is gone by 5.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("1", close.getText().toString());
        assertTrue(close.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(close.isShown());

        ad.show();
        idle();
        close = activity.findViewById(R.id.mar_splash_close);
        assertTrue(close.isShown());
        // The close click cancels the countdown and hides the splash without any idle.
        close.performClick();
        assertFalse(close.isShown());
    }
}
