/*
 * Callbacks that presenters call on the main thread to toggle a loading indicator and end a
 * refresh.
 */
package com.telvora.sdkview.module.base;

/**
 * Common view callbacks. Presenters show loading before a request and hide it before reporting
 * the result.
 */
public interface IBaseView {
    void showLoading();

    void hideLoading();

    void finishRefresh();
}
