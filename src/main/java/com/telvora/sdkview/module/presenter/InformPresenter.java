/*
 * Reads the account names saved in the local database for the user-centre list, and switches
 * accounts by delegating to a TokenLoginPresenter. doTokenLogin only updates the stored token and
 * then starts the token login; it never passes a token to that login directly.
 */
package com.telvora.sdkview.module.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telvora.sdk.module.bean.AccountInfo;
import com.telvora.sdk.module.database.DBManager;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdkview.module.view.ITokenLoginView;

import java.util.ArrayList;

/**
 * User centre: the accounts saved on this device, and switching to one of them by its token.
 */
public class InformPresenter {

    /**
     * One token-login presenter is reused for every switch made through this instance.
     */
    private TokenLoginPresenter tokenLoginPresenter;

    public InformPresenter() {
        tokenLoginPresenter = new TokenLoginPresenter();
    }

    /**
     * Names of the saved accounts in the order the database returns them, or null when none are
     * saved.
     */
    public String[] getAccounts(Context context) {
        ArrayList<AccountInfo> accountList = DBManager.getInstance(context).queryQuentityCounts();
        // Returns null rather than an empty array, so callers must check for null.
        if (accountList.isEmpty()) {
            return null;
        }
        String[] accounts = new String[accountList.size()];
        for (int index = 0; index < accountList.size(); index++) {
            accounts[index] = accountList.get(index).accountName;
        }
        return accounts;
    }

    /**
     * Logs in with the picked account's saved token. When no other account was picked the stored
     * token of the current account is used. The token login reports callback 10/11 and
     * autoLoginSuccess/autoLoginFail to the view.
     */
    public void doTokenLogin(String token, int accountType, boolean isChoiceAccount, ITokenLoginView tokenLoginView) {
        // An empty token leaves the stored token as it was, even when an account was picked.
        if (isChoiceAccount && !TextUtils.isEmpty(token)) {
            SdkPreference.setAuthToken(token);
        }
        tokenLoginPresenter.loginByToken(tokenLoginView);
    }
}
