/*
 * Adds the password-reset outcome to the forget-password SMS callbacks it inherits.
 */
package com.telvora.sdkview.module.view;

/**
 * Callbacks for the SMS code and the password change that follows it.
 */
public interface IChangePasswordView extends IForgetPasswordView {
    void resetPasswordSuccess(int code, String msg);

    void resetPasswordFail(int code, String msg);
}
