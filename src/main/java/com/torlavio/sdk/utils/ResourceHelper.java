/*
 * Resolves a resource id at run time from a dotted name, through Resources.getIdentifier.
 */
package com.torlavio.sdk.utils;

import android.content.Context;

public class ResourceHelper {
    /**
     * The id of a resource of the context's package named as in code, "R.type.name"; 0 when there
     * is none.
     */
    public static int getIdentifier(Context context, String name) {
        // Only the second and third dot-separated parts are used: "R.layout.main" looks up type
        // "layout" and name "main". A name with fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and any parts after the third are ignored.
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
