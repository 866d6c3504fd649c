/*
 * Repeats a task every 30 seconds on the main looper. The constructor wraps the task so that each
 * run reposts itself, and start arms the first run and registers an ActivityLifecycleCallback with
 * MARSDK. The package-private fields are shared with that callback.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.os.Handler;
import android.os.Looper;

import com.torlavio.sdk.MARSDK;

/**
 * Runs a refresh task every 30 seconds while the game's Activity is in front; its
 * ActivityLifecycleCallback holds the task back while the Activity is paused.
 */
public class BackgroundResumeTimer {
    boolean timerEnabled;
    Handler handler;
    long pauseTime;
    final Runnable refreshTask;

    public BackgroundResumeTimer(final Runnable task) {
        refreshTask = new Runnable() {
            @Override
            public void run() {
                task.run();
                // The next run is timed from the end of this one, so a slow task stretches the
                // period.
                handler.postDelayed(this, 30000);
            }
        };
    }

    public void start() {
        timerEnabled = true;
        handler = new Handler(Looper.getMainLooper());
        MARSDK.getInstance().setActivityCallback(new ActivityLifecycleCallback(this));
        handler.postDelayed(refreshTask, 30000);
    }
}
