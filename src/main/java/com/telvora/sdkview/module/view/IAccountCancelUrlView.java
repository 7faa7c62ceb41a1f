/*
 * Success receives the whole GetAccountCancelUrlResponse and failure only a code and message; no
 * loading methods are part of it.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.network.entity.GetAccountCancelUrlResponse;

/**
 * Callbacks for fetching the account-deletion page. It does not extend IBaseView, because
 * KSGameSdk implements it anonymously with these two methods only.
 */
public interface IAccountCancelUrlView {
    void getAccountCancelUrlSuccess(GetAccountCancelUrlResponse response);

    void getAccountCancelUrlFail(int code, String msg);
}
