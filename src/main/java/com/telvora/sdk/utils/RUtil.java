/*
 * Looks up ids by name at run time, so a game's own resources with that name are found without
 * compiled R references.
 */
package com.telvora.sdk.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the host app's package.
 */
public class RUtil {

    /**
     * Id of the string resource called name, or 0 if there is none.
     */
    public static int getString(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
