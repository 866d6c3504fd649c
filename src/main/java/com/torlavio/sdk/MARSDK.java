/*
 * Process-wide hub between the game's Activity and the ad code. init stores the Activity and the
 * result listener; ads read the Activity back through getContext and getApplication, and report
 * outcomes through onResult. The Activity's onPause and onResume fan out to every callback added
 * with setActivityCallback, in the order they were added. init must come before anything reads the
 * context.
 */
package com.torlavio.sdk;

import android.app.Activity;
import android.app.Application;

import com.torlavio.sdk.base.IActivityCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the SDK. The game's Activity calls init with itself and its result listener, and
 * passes on its onPause and onResume.
 */
public class MARSDK {
    private static MARSDK instance;

    private Activity context;
    private IResultListener listener;
    /**
     * Only ever appended to, so a component that registers twice is called twice per event.
     */
    private final List<IActivityCallback> activityCallbacks = new ArrayList<>();

    public static MARSDK getInstance() {
        if (instance == null) {
            instance = new MARSDK();
        }
        return instance;
    }

    public void init(Activity activity, IResultListener resultListener) {
        context = activity;
        listener = resultListener;
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        // Throws NullPointerException if called before init, since context is still null.
        return context.getApplication();
    }

    public void setActivityCallback(IActivityCallback callback) {
        activityCallbacks.add(callback);
    }

    public void onPause() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onPause();
        }
    }

    public void onResume() {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onResume();
        }
    }

    public void onResult(int code, String msg) {
        // With no listener, as when init was given null, the result is dropped silently.
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }
}
