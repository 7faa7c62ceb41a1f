// Stand-in for the aggregator host's (com.syverio.client) optional GPM performance-monitor module contract.
package com.syverio.client.api;

public interface IGpm {
    int getLogLevel();

    void logToGpm(String msg, int level, String tag, String mod);
}
