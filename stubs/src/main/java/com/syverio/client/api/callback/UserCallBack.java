// Stand-in for the aggregator host's (com.syverio.client) account listener: the type of
// XGChannel.mUserCallBack.
package com.syverio.client.api.callback;

public interface UserCallBack {
    void onInitSuccess(int code, String msg, String data);

    void onInitFail(int code, String msg, String data);

    /**
     * userInfo is the channel's JSON of the logged-in account (uid, authInfo, ...).
     */
    void onLoginSuccess(int code, String msg, String userInfo);

    void onLoginFail(int code, String msg, String data);

    void onLoginCancel(int code, String msg);

    void onLogoutFinish(int code, String msg);
}
