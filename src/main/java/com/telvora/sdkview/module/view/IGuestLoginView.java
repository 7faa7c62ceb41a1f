/*
 * Success reports three strings; failure reports an int argument followed by two strings.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for guest login.
 */
public interface IGuestLoginView extends IBaseView {
    void guestLoginSuccess(String obj, String name, String memo);

    void guestLoginFailure(int obj, String name, String memo);
}
