/*
 * Both methods receive a code, the server's own or 2000 when the request itself failed; on failure
 * only a message follows, and no bean.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.module.bean.ForgetpwdBean;
import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for sending the forget-password SMS. On success the bean carries the passport id,
 * email, phone and display name the server returned.
 */
public interface IForgetPasswordView extends IBaseView {
    void sendForgetPasswordSmsSuccess(int code, ForgetpwdBean bean);

    void sendForgetPasswordSmsFail(int code, String msg);
}
