// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of a self-rendered ad: its assets and those that count a click. The stand-in reports
 * no per-asset figures, so it uses only the click views.
 */
public class ATNativePrepareExInfo {
    List<View> clickViewList = new ArrayList<>();

    public void setTitleView(View view) {
    }

    public void setDescView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setAdLogoView(View view) {
    }

    public void setMainImageView(View view) {
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views;
    }
}
