// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.core.api;

/** What is known of one loaded ad. */
public class ATAdInfo {
    private final String placementId;

    ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    /** Every stand-in ad comes through mediation, as a "Network" ad. */
    public String getAdNetworkType() {
        return "Network";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
