// Stand-in for the aggregator host's (com.syverio.client) share listener: the game's answer for a
// V1 share.
package com.syverio.client.api.callback;

public interface ShareCallBack {

    void onShareSuccess(String result);

    void onShareFail(String msg);
}
