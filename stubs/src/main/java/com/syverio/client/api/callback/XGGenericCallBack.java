// Stand-in for the aggregator host's (com.syverio.client) reply path of the channel's extra methods.
package com.syverio.client.api.callback;

public interface XGGenericCallBack {
    void onXGGenericCallBack(int code, String customInfo, String result);
}
