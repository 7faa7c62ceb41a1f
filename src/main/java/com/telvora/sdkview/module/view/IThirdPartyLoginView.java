/*
 * Success hands over the full account data; failure gives a code and message, with code 0 for an
 * error from TapTap itself.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for third-party (TapTap) login.
 */
public interface IThirdPartyLoginView extends IBaseView {
    void loginByThirdPartySuccess(KingSoftAccountData data);

    void loginByThirdPartyFail(int code, String msg);
}
