/*
 * Success hands over the full RegisterIdCardResponse, while failure gives only an error code and
 * message, alongside IBaseView's shared view methods.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.network.entity.RegisterIdCardResponse;
import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for the real-name (ID card) registration.
 */
public interface IAccountAuthenticationView extends IBaseView {
    void onSuccess(RegisterIdCardResponse response);

    void onFailure(int errorCode, String errorMessage);
}
