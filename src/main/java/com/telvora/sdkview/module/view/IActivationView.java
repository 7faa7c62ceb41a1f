/*
 * Success carries no data; failure reports a code and message.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for the activation-code check and exchange.
 */
public interface IActivationView extends IBaseView {
    void ActivationSuccess();

    void ActivationFail(int code, String msg);
}
