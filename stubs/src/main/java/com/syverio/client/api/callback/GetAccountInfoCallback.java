// Stand-in for the aggregator host's (com.syverio.client) account-info listener.
package com.syverio.client.api.callback;

public interface GetAccountInfoCallback {
    void onGetAccountInfoSuccess(String json);

    void onGetAccountInfoFail(int code, String msg);
}
