// Stand-in for the aggregator host's (com.syverio.client) role-info listener the game registers.
package com.syverio.client.api.callback;

public interface RecordRoleInfoCallback {
    void onRecordRoleInfoSuccess();

    void onRecordRoleInfoFail(int code, String msg);

    void onGetRoleNamesSortByWeightSuccess(String dataJson);

    void onGetRoleNamesSortByWeightFail(int code, String msg);
}
