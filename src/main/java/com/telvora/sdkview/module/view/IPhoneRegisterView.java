/*
 * Callbacks for phone registration: registering, requesting the SMS captcha and resending it each
 * report success with a request id and a RegisterBean, while failures report an error code and a
 * message.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.module.bean.RegisterBean;
import com.telvora.sdkview.module.base.IBaseView;

public interface IPhoneRegisterView extends IBaseView {
    void registerPhoneSuccess(int requestId, RegisterBean registerBean);

    void registerFail(int errorCode, String errorMessage);

    void getRegisterPhoneSmsCaptchaSuccess(int requestId, RegisterBean registerBean);

    void getRegisterPhoneSmsCaptchaFail(int errorCode, String errorMessage);

    void resendPhoneSmsCaptchaSuccess(int requestId, RegisterBean registerBean);
}
