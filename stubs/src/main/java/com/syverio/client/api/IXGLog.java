// Stand-in for the aggregator host's (com.syverio.client) pluggable log sink, as XGLog calls it.
package com.syverio.client.api;

import android.content.Context;

public interface IXGLog {
    void init(Context context);

    void e(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);
}
