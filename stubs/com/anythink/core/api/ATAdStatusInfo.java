// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    public ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    /** The ad that a show would use, or null when none is loaded. */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
