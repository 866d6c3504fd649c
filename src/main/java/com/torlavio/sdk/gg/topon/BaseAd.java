/*
 * Common life cycle of every ad type: init records the placement, runs doInit once per object and
 * starts a load, while show and hide go straight to the subclass hooks. Results come back through
 * onLoad, onShow, onClick and onResult, which here only log under "MARSDK-AD" (the lines AdsTest
 * matches); onLoad also sets loaded. onHide clears loaded and posts a reload of the same
 * placement, so each spent ad is replaced.
 */
package com.torlavio.sdk.gg.topon;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/**
 * One ad type for one placement. init loads the first ad; every hide loads the next one for the
 * same placement. Subclasses extend the do* hooks, calling super.
 */
public abstract class BaseAd {
    private static final String TAG = "MARSDK-AD";

    /**
     * Set by the ad's listeners: SplashLoadListener fills it from the loaded ad, and each
     * NativeEventListener impression replaces it.
     */
    public ATAdInfo adInfo;
    /** Where a banner shows: 1 at the top, anything else at the bottom. */
    protected int showPos;
    /** Where a floating icon shows, as fractions of the screen's width and height. */
    protected double floatIconPosX;
    protected double floatIconPosY;
    protected boolean loaded;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placement;
    /**
     * Guards doInit, so a second init, for example with a new placement, only reloads.
     */
    private boolean initialized;

    public void init(String placement) {
        this.placement = placement;
        if (!initialized) {
            initialized = true;
            doInit();
        }
        doLoad(placement);
    }

    public void show() {
        doShow();
    }

    public void hide() {
        doHide();
    }

    protected void doInit() {
    }

    protected void doLoad(String placement) {
        Log.d(TAG, getClass().getSimpleName() + " load " + placement);
    }

    protected void doShow() {
    }

    protected void doHide() {
    }

    public void onLoad(boolean success, String msg) {
        // loaded becomes true only after a successful load, and onHide sets it back to false.
        loaded = success;
        Log.d(TAG, getClass().getSimpleName() + " onLoad " + success + " " + msg);
    }

    public void onShow(boolean success, String msg) {
        Log.d(TAG, getClass().getSimpleName() + " onShow " + success + " " + msg);
    }

    public void onClick() {
        Log.d(TAG, getClass().getSimpleName() + " onClick");
    }

    public void onResult(boolean rewarded) {
        Log.d(TAG, getClass().getSimpleName() + " onResult " + rewarded);
    }

    /**
     * The shown ad is spent: loads the next one once the hide has finished with the current
     * views.
     */
    public void onHide() {
        loaded = false;
        // Posting defers the load until the current message, such as the click that hid the ad,
        // has returned. The lambda reads placement when it runs, so an init in between changes
        // what is loaded.
        handler.post(() -> doLoad(placement));
    }
}
