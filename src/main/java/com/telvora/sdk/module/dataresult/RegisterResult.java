/*
 * Parses a register or login reply. On return code 1 it records passport, token and uid through
 * the shared account object, which also updates the login history, and saves the passport and auth
 * token to preferences. Any other code clears the stored passport, and toJSON writes back the code
 * and the three ids.
 */
package com.telvora.sdk.module.dataresult;

import android.content.Context;

import com.telvora.sdk.utils.SdkPreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册/登陆返回结果的解析类
 */
public class RegisterResult extends ConfigResult {
	private Context mContext;

	public RegisterResult(Context mContext) {
		super(mContext);
		this.mContext = mContext;
	}

	@Override
	public void fromJSON(String s) {
		super.fromJSON(s);
		if (getReturnCode() == 1) {
			KingSoftAccountData.getInstance().setSuccessPassport(

					getPassportId(), getToken(), getUid());
			SdkPreference.setOnSuccessPassport(getPassportId());
			SdkPreference.setAuthToken(getToken());

		} else {
			SdkPreference.setOnSuccessPassport("");
		}
	}

	@Override
	public String toJSON() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("code", getReturnCode());
			obj.put("passportId", getPassportId());
			obj.put("token", getToken());
			obj.put("uid", getUid());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

}
