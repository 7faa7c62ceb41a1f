/*
 * Callbacks for SMS-captcha login: the view may be asked to pick from a list of FuzzyMobile
 * entries, learns whether the captcha request worked, and gets the login result, with account data
 * on failure.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.network.entity.FuzzyMobile;
import com.telvora.sdkview.module.base.IBaseView;

import java.util.List;

public interface ISmsPassportLoginView extends IBaseView {
    void chooseFuzzyMobile(List<FuzzyMobile> fuzzyMobiles);

    void getCaptchaSuccess(String result);

    void getCaptchaFail(int errorCode, String errorMessage);

    void smsCaptchaLoginFail(KingSoftAccountData KingSoftAccountData);

    void smsCaptchaLoginSuccess(String result);

}
