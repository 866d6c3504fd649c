/*
 * Full set of Activity lifecycle hooks that a component implements to register with
 * MARSDK.setActivityCallback. MARSDK forwards only onPause and onResume to these callbacks and
 * calls none of the other hooks, so an implementation must not rely on them arriving through it.
 */
package com.torlavio.sdk.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Lifecycle events of the game's Activity, handed on by MARSDK to each registered callback.
 */
public interface IActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent intent);

    void onRestart();

    void onBackPressed();

    void onCreate();

    void attachBaseContext(Context base);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);
}
