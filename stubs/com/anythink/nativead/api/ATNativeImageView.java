// Stand-in of the ad network SDK (no registry serves it): only what this project calls. It keeps
// the image's URL and fetches nothing.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String imageUrl;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        imageUrl = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
