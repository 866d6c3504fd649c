/*
 * Walks through a game's integration under Robolectric. A GameActivity initialises MARSDK in
 * onCreate with a listener that prints each result, and offers are registered for two placements.
 * A native banner and a reward video are then initialised and shown, and the banner's texts are
 * read back from the Activity's views. The main looper is idled after init and after show, so work
 * posted to it runs before the next step.
 */
package com.torlavio.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.anythink.core.api.AdOffer;
import com.torlavio.sdk.gg.topon.ads.NativeBannerAd;
import com.torlavio.sdk.gg.topon.ads.RewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game's use of the ads, under Robolectric: mvn test -Dtest=Example. The ads come from offers
 * put in the stand-in of the ad network.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Ties MARSDK to this Activity before any ad asks for the context.
            MARSDK.getInstance().init(this, (code, msg) -> System.out.println("result: " + code + " " + msg));
        }
    }

    @Test
    public void play() {
        AdOffer banner = new AdOffer();
        banner.title = "Castle Siege";
        banner.description = "Build, defend, conquer";
        // Offers are put before the ads' init, whose load looks them up by placement name;
        // "reward-video" gets a default, empty offer.
        AdOffer.put("native-banner", banner);
        AdOffer.put("reward-video", new AdOffer());

        // setup drives the Activity through onCreate, so MARSDK is initialised before the ads
        // below are created.
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        NativeBannerAd nativeBanner = new NativeBannerAd();
        nativeBanner.init("native-banner");
        RewardVideoAd rewardVideo = new RewardVideoAd();
        rewardVideo.init("reward-video");
        shadowOf(Looper.getMainLooper()).idle();

        nativeBanner.show();
        rewardVideo.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's views are found through the Activity, which shows that the native banner
        // was added to the Activity's view hierarchy.
        System.out.println("banner title: " + ((TextView) game.findViewById(R.id.mar_banner_title)).getText());
        System.out.println("banner description: " + ((TextView) game.findViewById(R.id.mar_banner_desc)).getText());
    }
}
