// Stand-in for the aggregator host's (com.syverio.client) HTTP result callback. It is called on
// HttpUtils' worker thread.
package com.syverio.client.api.utils;

public interface IHttpExecuteCallback {
    void callback(int httpCode, String body);
}
