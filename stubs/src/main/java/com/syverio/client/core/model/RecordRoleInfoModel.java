// Stand-in for the aggregator host's (com.syverio.client) role service calls to the XG auth server:
// POST {XgAuthUrl}/role/record-role-info (form, signed) and
// GET {XgAuthUrl}/role/role-names?xgAppId=..&roleKey=..&ts=..&sign=..
// Both hand (HTTP status, body) to the callback, on HttpUtils' worker thread.
package com.syverio.client.core.model;

import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.HttpUtils;
import com.syverio.client.api.utils.IHttpExecuteCallback;
import com.syverio.client.api.utils.XGInfo;
import com.syverio.client.core.utils.SignUtils;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordRoleInfoModel {

    public void RecordRoleInfo(RoleInfo roleInfo, String roleKey, String extra, IHttpExecuteCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("xgAppId", XGInfo.getXGAppId());
        params.put("channelId", XGInfo.getValue("XgChannelId"));
        params.put("deviceId", XGInfo.getXGDeviceId());
        params.put("roleKey", roleKey);
        params.put("roleId", roleInfo.getRoleId());
        params.put("roleName", roleInfo.getRoleName());
        params.put("roleLevel", roleInfo.getRoleLevel());
        params.put("serverId", roleInfo.getServerId());
        params.put("serverName", roleInfo.getServerName());
        params.put("extra", extra);
        params.put("ts", SignUtils.SIMPLE_DATE_FORMAT.format(new Date()));
        HttpUtils.executeHttpPost(XGInfo.getXGAuthUrl() + "/role/record-role-info", params, true, callback);
    }

    public void QueryHistoricalRoleNames(String roleKey, IHttpExecuteCallback callback) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("xgAppId", XGInfo.getXGAppId());
        params.put("roleKey", roleKey);
        params.put("ts", SignUtils.SIMPLE_DATE_FORMAT.format(new Date()));
        HttpUtils.executeHttpGet(XGInfo.getXGAuthUrl() + "/role/role-names?" + HttpUtils.toForm(params), true, callback);
    }
}
