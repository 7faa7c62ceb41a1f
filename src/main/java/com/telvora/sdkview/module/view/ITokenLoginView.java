/*
 * Callback contract for automatic token login: failure comes with account data and success with no
 * payload.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdkview.module.base.IBaseView;

public interface ITokenLoginView extends IBaseView {
    void autoLoginFail(KingSoftAccountData KingSoftAccountData);

    void autoLoginSuccess();
}
