/*
 * Two separate steps report here, sending the SMS code and then binding; each passes a code and
 * message for both outcomes.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for the bind-phone SMS code and the binding itself.
 */
public interface IPhoneBindingView extends IBaseView {
    void sendSmsCaptchaSuccess(int code, String msg);

    void sendSmsCaptchaFailure(int code, String msg);

    void bindPhoneSuccess(int code, String msg);

    void bindPhoneFailure(int code, String msg);
}
