// Stand-in of the ad network SDK (no registry serves it): there is no ad server here, so a
// placement loads only the ad that a test or the example has put on offer for it.
package com.anythink.core.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** The ad that a placement serves, with what the ad objects read of it. */
public class AdOffer {
    private static final Map<String, AdOffer> OFFERS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public String title;
    public String description;
    public String iconImageUrl;
    public String mainImageUrl;
    public Bitmap adLogo;
    public String callToActionText;
    /** A template ad that the network renders itself. */
    public boolean express;
    /** The ad brings its own media view (a video, say). */
    public boolean hasMedia;
    /** The viewer watches a full-screen ad to its end. */
    public boolean watchedToEnd = true;

    /** Puts an ad on offer for a placement; later loads of it succeed. */
    public static void put(String placementId, AdOffer offer) {
        OFFERS.put(placementId, offer);
    }

    /**
     * Loads the ad on offer for a placement: on the main thread, passes it with its info to
     * loaded, or, when none is on offer, an error to failed.
     */
    public static void load(String placementId, BiConsumer<AdOffer, ATAdInfo> loaded, Consumer<AdError> failed) {
        MAIN.post(() -> {
            // The offer stays in the map after a load, so every later load of this placement gets
            // the same ad again.
            AdOffer offer = OFFERS.get(placementId);
            if (offer == null) {
                failed.accept(new AdError("4001", "no ad on offer for placement " + placementId));
            } else {
                loaded.accept(offer, new ATAdInfo(placementId));
            }
        });
    }

    /** Runs a callback on the main thread, after what is already queued there. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
