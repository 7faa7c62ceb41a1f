// Stand-in for the aggregator host's (com.syverio.client) facade: the common report attributes,
// the game activity and the game's role-info callback.
package com.syverio.client.api;

import android.app.Activity;

import com.syverio.client.api.callback.RecordRoleInfoCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public class SYVERIO {
    private static final SYVERIO instance = new SYVERIO();

    private final Map<String, String> commonAttributes = new LinkedHashMap<>();
    private Activity gameActivity;
    private RecordRoleInfoCallback recordRoleInfoCallback;

    public static SYVERIO getInstance() {
        return instance;
    }

    public synchronized void addCommonAttribute(String key, String value) {
        commonAttributes.put(key, value);
    }

    public synchronized Map<String, String> getCommonAttributes() {
        return new LinkedHashMap<>(commonAttributes);
    }

    public Activity getGameActivity() {
        return gameActivity;
    }

    public void setGameActivity(Activity gameActivity) {
        this.gameActivity = gameActivity;
    }

    public RecordRoleInfoCallback getRecordRoleInfoCallback() {
        return recordRoleInfoCallback;
    }

    public void setRecordRoleInfoCallback(RecordRoleInfoCallback recordRoleInfoCallback) {
        this.recordRoleInfoCallback = recordRoleInfoCallback;
    }
}
