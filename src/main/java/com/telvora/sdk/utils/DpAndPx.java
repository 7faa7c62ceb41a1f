/*
 * Delegates to AndroidUtil.dp2px, so both truncate the same way.
 */
package com.telvora.sdk.utils;

import android.content.Context;

/**
 * Same conversion as AndroidUtil.dp2px, kept under the name the screens call.
 */
public class DpAndPx {

    public static int Dp2Px(Context context, int dp) {
        return AndroidUtil.dp2px(context, dp);
    }
}
