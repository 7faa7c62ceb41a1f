/*
 * Success carries no data; only failure reports a code and message.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for sending an SMS code to a phone number.
 */
public interface ISendSmsCaptchaView extends IBaseView {
    void sendSmsCaptchaSuccess();

    void sendSmsCaptchaFailure(int code, String msg);
}
