/*
 * Turns a login reply into session state. fromJSON first lets ConfigResult parse the common
 * fields. Then, only on return code 1, it stores the passport in preferences and on the shared
 * account object and copies the optional password update hints from the raw JSON. toJSON writes
 * the code, ids and binding flags back out, while parseLoginResponse is the separate path that
 * installs an already parsed KingSoftAccountData as the session and applies its config.
 */
package com.telvora.sdk.module.dataresult;

import android.content.Context;

import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.utils.SdkPreference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统行登录后服务器返回的用户字符串解析类
 */
public class LoginResult extends ConfigResult {
	private Context context;

	public LoginResult(Context c) {
		super(c);
		this.context = c;
	}

	@Override
	public void fromJSON(String s) {
		super.fromJSON(s);
		if (getReturnCode() == 1) {
			try {
				// The raw reply is parsed again to read the optional keys; a malformed body throws
				// JSONException, caught below, before anything is stored.
				JSONObject orientation = new JSONObject(s);

				SdkPreference.setOnSuccessPassport(getPassportId());

				KingSoftAccountData.getInstance().setPassportId(getPassportId());

				// Keys are applied only when present, so an absent key leaves the earlier value,
				// which for needUpPsw starts as true.
				if (orientation.has("needUpPsw")) {
					KingSoftAccountData.getInstance().setNeedUpPsw(
                            orientation.getBoolean("needUpPsw"));
				}

				if (orientation.has("upPswMsg")) {
					KingSoftAccountData.getInstance().setUpPswMsg(
                            orientation.getString("upPswMsg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String toJSON() {
		JSONObject jsonObtransfer = new JSONObject();
		try {
			jsonObtransfer.put("code", getReturnCode());
			jsonObtransfer.put("passportId", getPassportId());
			jsonObtransfer.put("token", getToken());
			jsonObtransfer.put("uid", getUid());

			jsonObtransfer.put("hasBindedPhone", isHasBindedPhone());
			jsonObtransfer.put("hasBindedEmail", isHasBindedEmail());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObtransfer.toString();
	}

	/**
	 * Order matters here. The passport goes to preferences first, then setInstance rebuilds the
	 * session, history and database row. Only a non-null config is then saved, both as JSON text
	 * in preferences and as the live configuration.
	 */
	public static void parseLoginResponse(KingSoftAccountData data) {

		SdkPreference.setOnSuccessPassport(data.getPassportId());

		KingSoftAccountData.setInstance(data);

		if (data.getConfig() != null) {
			SdkPreference.setSystemConfig(data.getConfig().getJsonConfig().toString());
			KingSoftConfig.setConfig(data.getConfig());
		}
	}
}
