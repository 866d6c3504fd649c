// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The views of a self-rendered ad: its assets and those that count a click. */
public class ATNativePrepareExInfo {
    View titleView;
    View descView;
    View iconView;
    View adLogoView;
    View mainImageView;
    List<View> clickViewList = new ArrayList<>();

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setDescView(View view) {
        descView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setAdLogoView(View view) {
        adLogoView = view;
    }

    public void setMainImageView(View view) {
        mainImageView = view;
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views;
    }
}
