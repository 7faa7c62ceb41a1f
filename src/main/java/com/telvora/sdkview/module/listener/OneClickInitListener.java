/*
 * Callback with two outcomes, reporting whether the one-click login SDK initialised.
 */
package com.telvora.sdkview.module.listener;

/**
 * Result of initialising the one-click login SDK.
 */
public interface OneClickInitListener {
    void onInitSuccess();

    void onInitFail();
}
