/*
 * Two real-name services. registerIdCard builds an ID-card registration request from the bean's
 * name and number, plus the current passport id and the stored auth token. getRealNameInfo asks
 * for real-name status through an HttpMethod callback and reduces the answer to two booleans,
 * verified and adult.
 */
package com.telvora.sdk.module.model;

import android.content.Context;
import android.util.Log;

import com.telvora.sdk.module.bean.AuthBean;
import com.telvora.sdk.module.dataresult.BaseResult;
import com.telvora.sdk.module.dataresult.KingSoftAccountData;
import com.telvora.sdk.module.dataresult.RealNameInfoCallback;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.RegisterIdCardResponse;
import com.telvora.sdk.network.httpclient.Http;
import com.telvora.sdk.network.httpclient.HttpMethod;
import com.telvora.sdk.utils.SdkPreference;

import io.reactivex.rxjava3.core.Observable;

import org.json.JSONObject;

public class AccountAuthenticationModel {

    public Observable<RegisterIdCardResponse> registerIdCard(AuthBean authBean) {
        RequestParams requestParams = new RequestParams();
        String name = authBean.getName();
        String IDNumber = authBean.getIDNumber();
        // The passport id comes from the KingSoftAccountData singleton, while the token comes from
        // SdkPreference, where UserResult.setToken saves it.
        String passportId = KingSoftAccountData.getInstance().getPassportId();

        requestParams.put("name", name);
        requestParams.put("passportId", passportId);
        requestParams.put("cardId", IDNumber);
        requestParams.put("token", SdkPreference.getAuthToken());

        return RetrofitManager.getInstance().getServiceApi()
                .registerIdCard(requestParams.getRequestBody("registerIdCard"));
    }

    /**
     * 获取实名信息
     */
    public static void getRealNameInfo(Context context, RealNameInfoCallback realNameInfoCallback){

        HttpMethod.getRealNameInfoCall(context, new Http.RequestListener() {
            @Override
            public void onSuccess(String result) {

                BaseResult baseResult = new BaseResult();
                baseResult.fromJSON(result);
                Log.e("tag", "getRealNameInfo--->result:" + result);
                // Only return code 1 is parsed; any other code gives the failure callback.
                if (baseResult.getReturnCode() == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Both age and validateFlag are read before the flag is checked, so a
                        // response without "age" fails even for an unverified account.
                        String age = jsonObject.getString("age");
                        String string = jsonObject.getString("validateFlag");
                        // Only the string "0" means unverified. Any other value counts as
                        // verified, and then age decides: validateFlag "1" with age "17" gives
                        // (true, false), and with age "18" gives (true, true).
                        if ("0".equals(string)) {//未认证
                            realNameInfoCallback.onGetRealNameInfoSucc(false, false);
                        } else {
                            int old = Integer.parseInt(age);
                            if (old >= 18) {
                                realNameInfoCallback.onGetRealNameInfoSucc(true, true);//已认证，已成年
                            } else {
                                realNameInfoCallback.onGetRealNameInfoSucc(true, false);//已认证，未成年
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("tag", "AccountAuthenticationModel--->getRealNameInfo", e);
                        realNameInfoCallback.onGetRealNameInfoFailed();
                    }
                } else {
                    realNameInfoCallback.onGetRealNameInfoFailed();
                }
            }

            @Override
            public void onFailure(int code) {
                // The transport error code is dropped; callers see the same failure as for a bad
                // response.
                realNameInfoCallback.onGetRealNameInfoFailed();
            }
        });

    }

}
