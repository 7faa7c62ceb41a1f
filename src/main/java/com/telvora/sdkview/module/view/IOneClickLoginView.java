/*
 * Callback contract through which a one-click login reports its outcome: failure comes with
 * account data and success with no payload.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdkview.module.base.IBaseView;

public interface IOneClickLoginView extends IBaseView {
    void oneClickLoginFail(KingSoftAccountData KingSoftAccountData);

    void oneClickLoginSuccess();
}
