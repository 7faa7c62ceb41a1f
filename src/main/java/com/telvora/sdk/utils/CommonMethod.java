/*
 * Resolves a string resource by name in two steps, id then text; an unknown name gives id 0, and
 * getString then throws Resources.NotFoundException.
 */
package com.telvora.sdk.utils;

import android.content.Context;

/**
 * Text of a string resource given by name (see RUtil).
 */
public class CommonMethod {

    public static String getString(Context context, String name) {
        return context.getString(RUtil.getString(context, name));
    }
}
