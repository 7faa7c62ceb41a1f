/*
 * Extends the shared view methods with the two outcomes of a password login; on failure the
 * handler reads the code and message from the account data itself.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for account and password login. Success passes the passport id and the server
 * message; failure hands back the whole result.
 */
public interface IPassportLoginView extends IBaseView {
    void loginByPasswordSuccess(String passportId, String msg, String memo);

    void loginByPasswordFailure(KingSoftAccountData kingSoftAccountData);
}
