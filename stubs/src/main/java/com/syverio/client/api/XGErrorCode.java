// Stand-in for the aggregator host's (com.syverio.client) error codes: only the member the channel uses.
package com.syverio.client.api;

public class XGErrorCode {
    public static final int SUCCESS = 200;
}
