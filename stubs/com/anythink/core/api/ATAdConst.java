// Stand-in of the ad network SDK (no registry serves it): only what this project calls.
package com.anythink.core.api;

public class ATAdConst {
    /** Keys of the local extra map that a loader takes. */
    public static class KEY {
        public static final String AD_WIDTH = "key_width";
        public static final String AD_HEIGHT = "key_height";
    }
}
