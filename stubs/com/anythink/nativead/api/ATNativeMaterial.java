// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.AdOffer;

/** The content of a loaded native ad. */
public class ATNativeMaterial {
    private final AdOffer offer;

    ATNativeMaterial(AdOffer offer) {
        this.offer = offer;
    }

    public String getTitle() {
        return offer.title;
    }

    public String getDescriptionText() {
        return offer.description;
    }

    public String getIconImageUrl() {
        return offer.iconImageUrl;
    }

    public String getMainImageUrl() {
        return offer.mainImageUrl;
    }

    public Bitmap getAdLogo() {
        return offer.adLogo;
    }

    public String getCallToActionText() {
        return offer.callToActionText;
    }

    /** The ad's own media view, or null when it has none and the main image is to be shown. */
    public View getAdMediaView(ViewGroup parent, int width) {
        // A media ad gets a bare empty View here in place of the network's player, and the width
        // goes unused.
        return offer.hasMedia ? new View(parent.getContext()) : null;
    }
}
