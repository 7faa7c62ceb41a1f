// Stand-in for the aggregator host's (com.syverio.client) monitor reporter. Each trace is one JSON
// line in the log: action, ret, errMsg, the extra key/value pairs and SYVERIO's common attributes.
package com.syverio.client.core.report;

import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.utils.XGLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class XGMonitor {
    private static final XGMonitor instance = new XGMonitor();

    public static XGMonitor getInstance() {
        return instance;
    }

    /**
     * kvPairs alternate key and value; a pair with an empty key or value is left out.
     */
    public void xgTrace(String action, String ret, String errMsg, String... kvPairs) {
        JSONObject extra = new JSONObject();
        try {
            for (int i = 0; kvPairs != null && i + 1 < kvPairs.length; i += 2) {
                if (kvPairs[i] != null && !kvPairs[i].isEmpty() && kvPairs[i + 1] != null && !kvPairs[i + 1].isEmpty()) {
                    extra.put(kvPairs[i], kvPairs[i + 1]);
                }
            }
        } catch (JSONException e) {
            XGLog.e("xgTrace " + action, e);
        }
        xgTrace(action, ret, errMsg, extra);
    }

    public void xgTrace(String action, String ret, String errMsg, JSONObject extra) {
        try {
            JSONObject event = new JSONObject();
            for (Map.Entry<String, String> attribute : SYVERIO.getInstance().getCommonAttributes().entrySet()) {
                event.put(attribute.getKey(), attribute.getValue());
            }
            if (extra != null) {
                Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    event.put(key, extra.get(key));
                }
            }
            event.put("action", action);
            event.put("ret", ret == null ? "" : ret);
            event.put("errMsg", errMsg == null ? "" : errMsg);
            XGLog.i("xgTrace " + event);
        } catch (JSONException e) {
            XGLog.e("xgTrace " + action, e);
        }
    }
}
