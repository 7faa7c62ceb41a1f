/*
 * Each public method starts an asynchronous request through one shared RecordRoleInfoModel and
 * passes an IHttpExecuteCallback that moves the reply onto the activity's UI thread. There a code
 * of 200 has its body parsed with Gson into BaseResponse, and isSuccess() chooses between the
 * success and failure callbacks. Any other code becomes failure -1001 "NET WORK ERROR". Role-name
 * queries also reparse the body with org.json to pass the "data" field on as a string.
 */
package com.syverio.client.core.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.syverio.client.api.SYVERIO;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.IHttpExecuteCallback;
import com.syverio.client.core.entity.BaseResponse;
import com.syverio.client.core.model.RecordRoleInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends role requests through the model and reports each result to the SYVERIO record-role-info
 * callback on the activity's UI thread.
 */
public class RecordRoleInfoPresenter {
    /**
     * Created once with the presenter and reused by both requests.
     */
    private RecordRoleInfoModel model = new RecordRoleInfoModel();

    /**
     * The activity is captured for use when the reply arrives, so runOnUiThread is called on it
     * later; role_key and extra go to the model unchanged.
     */
    public void recordRoleInfo(final Activity activity, final RoleInfo roleInfo, final String role_key, final String extra){
        model.RecordRoleInfo(roleInfo, role_key, extra, new IHttpExecuteCallback() {
            @Override
            public void callback(final int code, final String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only 200 reaches parsing; for example a 500 or a transport failure code
                        // is reported as -1001 without reading the body.
                        if (code == 200) {
                            Gson gson = new Gson();
                            BaseResponse baseResponse;
                            try {
                                // Gson returns null for an empty body and throws
                                // JsonSyntaxException for malformed JSON; both end up as null and
                                // are reported as 9999.
                                baseResponse = gson.fromJson(result, BaseResponse.class);
                            } catch (JsonSyntaxException e) {
                                baseResponse = null;
                            }
                            if (baseResponse == null) {
                                // An empty or non-JSON body is reported as 9999 with the body.
                                SYVERIO.getInstance().getRecordRoleInfoCallback().onRecordRoleInfoFail(9999, result);
                            } else if (baseResponse.isSuccess()) {
                                SYVERIO.getInstance().getRecordRoleInfoCallback().onRecordRoleInfoSuccess();
                            } else {
                                // A well-formed reply whose isSuccess() is false passes the
                                // server's own code and msg through.
                                SYVERIO.getInstance().getRecordRoleInfoCallback().onRecordRoleInfoFail(baseResponse.code, baseResponse.msg);
                            }
                        } else {
                            SYVERIO.getInstance().getRecordRoleInfoCallback().onRecordRoleInfoFail(-1001, "NET WORK ERROR");
                        }
                    }
                });
            }
        });
    }

    public void getRoleNamesSortByWeight(final Activity activity, String role_key){

        model.QueryHistoricalRoleNames(role_key, new IHttpExecuteCallback() {
            @Override
            public void callback(final int code, final String result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 200) {
                            Gson gson = new Gson();
                            BaseResponse baseResponse;
                            try {
                                baseResponse = gson.fromJson(result, BaseResponse.class);
                            } catch (JsonSyntaxException e) {
                                baseResponse = null;
                            }
                            if (baseResponse == null) {
                                // Same rule as recording: unparsable or empty body gives 9999 with
                                // the raw body.
                                SYVERIO.getInstance().getRecordRoleInfoCallback().onGetRoleNamesSortByWeightFail(9999, result);
                            } else if (baseResponse.isSuccess()) {
                                try {
                                    // The body is parsed a second time because only the "data"
                                    // value is handed on; a missing "data" key throws
                                    // JSONException.
                                    JSONObject jsonObject = new JSONObject(result);
                                    SYVERIO.getInstance().getRecordRoleInfoCallback().onGetRoleNamesSortByWeightSuccess(jsonObject.getString("data"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // The JSON failure is reported as 9999 with the exception
                                    // message instead of the body.
                                    SYVERIO.getInstance().getRecordRoleInfoCallback().onGetRoleNamesSortByWeightFail(9999, e.getMessage());
                                }

                            } else {
                                SYVERIO.getInstance().getRecordRoleInfoCallback().onGetRoleNamesSortByWeightFail(baseResponse.code, baseResponse.msg);
                            }
                        } else {
                            SYVERIO.getInstance().getRecordRoleInfoCallback().onGetRoleNamesSortByWeightFail(-1001, "NET WORK ERROR");
                        }
                    }
                });
            }
        });
    }

}
