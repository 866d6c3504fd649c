/*
 * Pauses and resumes a 30-second delayed task owned by a BackgroundResumeTimer, reading and
 * writing the owner's fields directly. onPause stamps pauseTime in epoch milliseconds and removes
 * refreshTask from the handler. onResume reposts it so it runs 30 seconds after that pause, with
 * background time counted toward the wait. Both steps act only while timerEnabled is set and a
 * handler exists; the other hooks are empty.
 */
package com.torlavio.sdk.gg.topon.ads;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.torlavio.sdk.base.IActivityCallback;

import java.util.Calendar;
import java.util.Date;

class ActivityLifecycleCallback implements IActivityCallback {
    final BackgroundResumeTimer owner;

    ActivityLifecycleCallback(BackgroundResumeTimer outer) {
        owner = outer;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // A pauseTime of 0 means no pause has been stamped yet, so a first resume posts nothing.
        if (owner.timerEnabled)
            if (owner.handler != null && owner.pauseTime != 0) {
                Date date = Calendar.getInstance().getTime();
                long duration = date.getTime() - owner.pauseTime;

                // Example: back after 12000 ms gives a delay of 18000 ms; back after 45000 ms runs
                // the task at once.
                if(duration <= 30000){
                    owner.handler.postDelayed(owner.refreshTask, 30000-duration);
                }else {
                    owner.handler.postDelayed(owner.refreshTask, 0);
                }
            }
    }

    @Override
    public void onPause() {
        if (owner.timerEnabled)
            if (owner.handler != null) {
                owner.pauseTime = Calendar.getInstance().getTime().getTime();
                owner.handler.removeCallbacks(owner.refreshTask);
            }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
