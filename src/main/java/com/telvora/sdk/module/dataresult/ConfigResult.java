/*
 * Adds nothing of its own: it only passes the context up to UserResult's constructor.
 */
package com.telvora.sdk.module.dataresult;

import android.content.Context;

/**
 * Base of LoginResult and RegisterResult. Everything they read from it (code, passport, token,
 * uid, bind flags) is parsed by UserResult.
 */
public class ConfigResult extends UserResult {

    public ConfigResult(Context context) {
        super(context);
    }
}
