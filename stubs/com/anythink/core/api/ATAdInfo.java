// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.core.api;

/** What is known of one loaded ad. */
public class ATAdInfo {
    private final String placementId;
    private final String networkType;

    ATAdInfo(String placementId, String networkType) {
        this.placementId = placementId;
        this.networkType = networkType;
    }

    public String getAdNetworkType() {
        return networkType;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", networkType=" + networkType + "}";
    }
}
