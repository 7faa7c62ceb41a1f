/*
 * Holds the signed-in account as one process-wide object. getInstance creates it on first use, and
 * setInstance swaps in a freshly parsed login reply. setInstance then copies that reply's
 * passport, token and uid into preferences, a JSON login history and the local account database.
 * setSuccessPassport is the shared step: it stores the token and uid and, for a non-empty
 * passport, lowercases it and updates the history. The remaining fields are flags and texts from
 * the server that callers read through the getters, and clearAccountSession wipes only the
 * identity part of the session.
 */
package com.telvora.sdk.module.dataresult;

import android.text.TextUtils;

import com.telvora.sdk.DialogManager;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.module.bean.AccountInfo;
import com.telvora.sdk.module.database.DBManager;
import com.telvora.sdk.network.entity.BaseResponse;
import com.telvora.sdk.utils.CommonMethod;
import com.telvora.sdk.utils.SdkPreference;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extending BaseResponse lets a reply parsed into this type be installed directly as the session
 * by setInstance.
 */
public final class KingSoftAccountData extends BaseResponse {
	/**
	 * The shared session object; it stays null until getInstance or setInstance first runs, and
	 * isGuest reads it rather than this.
	 */
	private static KingSoftAccountData instance = null;
	private final String TAG = "KingSoftAccountData";
	private String uid = null, passportId = null, token = null,
			fuzzyMobile;//手机脱敏
	/**
	 * setInstance copies hasBindedPhone into the stored AccountInfo as the text "true" or "false".
	 */
	private boolean hasBindedPhone, hasBindedEmail;
	private boolean isBindPhone = false, isBindEmail = false;
	/**
	 * Stays -1 until set; the value 3 is what isGuest counts as a guest and what makes setInstance
	 * build the display name from expId.
	 */
	private int accountType = -1;
	private boolean needVerifyIdCard = true;// 是否需要实名
	private boolean forcedVerifyIdCard = false;// 是否强制实名
	/**
	 * Kept as a string, so isAdults compares it with the text "2", and a null value counts as not
	 * verified.
	 */
	private String certification;// 实名认证状态，2已认证
	private boolean canTouristPay = false;// 游客模式下是否可以支付允许，false不支持，true 支持
	private String expId;
	private boolean needUpPsw = true;// 是否需要更新密码
	private String upPswMsg;
	private KingSoftConfig config;
	private String captchaBase64;// 验证码
	private String faceDetectUrl;// 登录时返回了url说明需要人脸识别
	private int leftSeconds = -1;// 剩余秒数
	private String idNumber;// 用户身份证号
	private String redirectBindPhoneUrl;// 绑定手机号的跳转网址
	private String accountCancelUrl;// 账号注销的跳转网址
	private String tipsPhone;//手机绑定时的文字提示

	/**
	 * Creates the object on the first call and returns the same one afterwards, so it never
	 * returns null; there is no locking around the check.
	 */
	public static KingSoftAccountData getInstance() {
		if (instance == null) {
			instance = new KingSoftAccountData();
		}
		return instance;
	}

	/**
	 * Replaces the session with data, which must be non-null because it is dereferenced at once.
	 * setSuccessPassport runs first, so the passport is already lowercased and the history updated
	 * before the account row is built from these values.
	 */
	public static void setInstance(KingSoftAccountData data) {
		KingSoftAccountData.instance = data;
		KingSoftAccountData.instance.setSuccessPassport(KingSoftAccountData.instance

				.getPassportId(), KingSoftAccountData.instance.getToken(),
				KingSoftAccountData.instance.getUid());
		SdkPreference.setAuthToken(KingSoftAccountData.instance.token);
		SdkPreference.setAutoLogin(true);

		AccountInfo accountInfo = new AccountInfo();
		accountInfo.setAccountType(KingSoftAccountData.instance.getAccountType());

		String accountName;
		// For a guest, the stored name comes from the string resource ks_try_login, used as a
		// format pattern with expId as its argument, instead of from the passport.
		if (KingSoftAccountData.instance.getAccountType() == 3) {
			accountName = String.format(CommonMethod.getString(DialogManager
					.getContext(), "ks_try_login"), instance.getExpId());
		} else {
			// Here the passport was lowercased by setSuccessPassport; if it was empty, that method
			// returned early, so the empty or null value is used as the name.
			accountName = KingSoftAccountData.instance.getPassportId();
		}
		accountInfo.setAccountName(accountName);

		accountInfo.setToken(KingSoftAccountData.instance.getToken());
		// String.valueOf stores each flag as the text "true" or "false", which is the form
		// AccountInfo takes.
		accountInfo.setHasBindedPhone(String
				.valueOf(KingSoftAccountData.instance.isHasBindedPhone()));
		accountInfo.setForcedVerifyIdCard(String
				.valueOf(KingSoftAccountData.instance.isForcedVerifyIdCard()));
		accountInfo.setNeedVerifyIdCard(String
				.valueOf(KingSoftAccountData.instance.isNeedVerifyIdCard()));

		// Any failure from the database is caught and dropped, so the in-memory session and the
		// preferences set above stay in place even when the row is not saved.
		try {
			DBManager mDbManager = DBManager.getInstance(DialogManager
					.getContext());
			// Deleting an existing row before inserting keeps one row per account name, holding
			// the newest token and flags.
			if (mDbManager.queryCount(accountName)) {
				mDbManager.delete(accountName);
			}
			mDbManager.insert(accountInfo);
		} catch (Exception e) {
		}

	}

	public boolean isNeedVerifyIdCard() {
		return needVerifyIdCard;
	}

	public void setNeedVerifyIdCard(boolean needVerifyIdCard) {
		this.needVerifyIdCard = needVerifyIdCard;
	}

	public boolean isForcedVerifyIdCard() {
		return forcedVerifyIdCard;
	}

	public void setForcedVerifyIdCard(boolean forcedVerifyIdCard) {
		this.forcedVerifyIdCard = forcedVerifyIdCard;
	}

	public void setCertification(String certification) {
		this.certification = certification;
	}

	public String getCertification() {
		return certification;
	}

	public boolean isCanTouristPay() {
		return canTouristPay;
	}

	public void setCanTouristPay(boolean canTouristPay) {
		this.canTouristPay = canTouristPay;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPassportId() {
		return passportId;
	}

	public void setPassportId(String passportId) {
		this.passportId = passportId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public int getAccountType() {
		return accountType;
	}

	public String getExpId() {
		return expId;
	}

	public void setExpId(String expId) {
		this.expId = expId;
	}

	public void setFuzzyMobile(String fuzzyMobile) {
		this.fuzzyMobile = fuzzyMobile;
	}

	public String getFuzzyMobile() {
		return fuzzyMobile;
	}

	public boolean isHasBindedPhone() {
		return hasBindedPhone;
	}

	public void setHasBindedPhone(boolean hasBindedPhone) {
		this.hasBindedPhone = hasBindedPhone;
	}

	public boolean isHasBindedEmail() {
		return hasBindedEmail;
	}

	public void setHasBindedEmail(boolean hasBindedEmail) {
		this.hasBindedEmail = hasBindedEmail;
	}

	/**
	 * Resets only the identity fields and the masked number; accountType, the verification flags,
	 * stored preferences and the login history keep their values.
	 */
	public final void clearAccountSession() {
		this.uid = null;
		this.passportId = null;
		this.token = null;
		this.isBindPhone = false;
		this.fuzzyMobile = null;
	}

	/**
	 * Returns an empty map when uid is null or empty; otherwise all three keys are present, and
	 * passportId or token may map to null.
	 */
	public final HashMap<String, String> getUserInfo() {
		HashMap<String, String> map = new HashMap<>();
		if (!TextUtils.isEmpty(this.getUid())) {
			map.put("uid", uid);
			map.put("passportId", passportId);
			map.put("token", token);
		}
		return map;
	}

	public boolean isNeedUpPsw() {
		return needUpPsw;
	}

	public void setNeedUpPsw(boolean needUpPsw) {
		this.needUpPsw = needUpPsw;
	}

	public String getUpPswMsg() {
		return upPswMsg;
	}

	public void setUpPswMsg(String upPswMsg) {
		this.upPswMsg = upPswMsg;
	}

	public KingSoftConfig getConfig() {
		return config;
	}

	public void setConfig(KingSoftConfig config) {
		this.config = config;
	}

	public String getCaptchaBase64() {
		return captchaBase64;
	}

	public void setCaptchaBase64(String captchaBase64) {
		this.captchaBase64 = captchaBase64;
	}

	public String getFaceDetectUrl() {
		return faceDetectUrl;
	}

	public void setFaceDetectUrl(String faceDetectUrl) {
		this.faceDetectUrl = faceDetectUrl;
	}

	/**
	 * Token and uid are stored, and uid persisted, even for an empty passport; in that case only
	 * the lowercasing and the history update are skipped.
	 */
	public void setSuccessPassport(String passport, String token, String uid) {

		setToken(token);
		SdkPreference.setUid(uid);
		setUid(uid);

		if (TextUtils.isEmpty(passport)) {
			return;
		}

		// Lowercasing makes "Alice" and "alice" one history key and one stored passport.
		String pp = passport.toLowerCase();

		setPassportId(pp);

		try {
			String accountJson = SdkPreference.getAccountHistory();
			// 账号历史记录
			JSONObject historyPW;
			// 账号登陆时间
			JSONObject historyTime;
			// The stored history is a JSON array of two JSON object strings: passport to
			// "token:uid", and passport to last login time in milliseconds. A value not in this
			// shape throws JSONException, which is caught below, and the history is left as it
			// was.
			if (!TextUtils.isEmpty(accountJson)) {
				JSONArray accountArr = new JSONArray(accountJson);
				historyPW = new JSONObject(accountArr.getString(0));
				historyTime = new JSONObject(accountArr.getString(1));
			} else {
				historyPW = new JSONObject();
				historyTime = new JSONObject();
			}
			// Putting an existing key overwrites it, so a returning account keeps one entry. The
			// value joins token and uid with a colon: token "t1" and uid "42" give "t1:42", and a
			// null token gives "null:42".
			historyPW.put(pp, token + ":" + uid);
			long time = System.currentTimeMillis();
			historyTime.put(pp, time);

			// Each object is saved as a string inside the array, which is the form the parsing
			// branch above reads back with getString and new JSONObject.
			JSONArray save = new JSONArray();
			save.put(historyPW.toString());
			save.put(historyTime.toString());
			SdkPreference.setAccountHistory(save.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 是否是游客
	 *
	 * @return true 游客
	 */
	public boolean isGuest() {
		// Checks the shared instance, so it is false when no session object exists yet.
		return instance != null && instance.getAccountType() == 3;
	}

	public boolean isNeedFaceDetect() {
		// A null or empty address gives false.
		return !TextUtils.isEmpty(faceDetectUrl);
	}

	public boolean isAdults() {
		// Uses "2".equals so that a null certification gives false instead of throwing.
		return "2".equals(certification);
	}

	public int getLeftSeconds() {
		return leftSeconds;
	}

	public void setLeftSeconds(int leftSeconds) {
		this.leftSeconds = leftSeconds;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getRedirectBindPhoneUrl() {
		// Works on a local copy, so the field stays unchanged and repeated calls do not stack
		// parameters; a null or empty address is returned as is.
		String url = redirectBindPhoneUrl;
		if (!TextUtils.isEmpty(url)) {
			try {
				// Appends with "&", so the stored address is expected to already hold a query. The
				// sign-in address is percent-encoded, so a:b/c becomes a%3Ab%2Fc.
				url += "&redirect-url=" + URLEncoder.encode(KingSoftConfig.getInstance().signInUrl, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch is not reached in
				// practice; if it were, the address would be returned without the parameter.
				e.printStackTrace();
			}
		}
		return url;
	}

	public void setRedirectBindPhoneUrl(String redirectBindPhoneUrl) {
		this.redirectBindPhoneUrl = redirectBindPhoneUrl;
	}

	public String getAccountCancelUrl() {
		return accountCancelUrl;
	}

	public void setAccountCancelUrl(String accountCancelUrl) {
		this.accountCancelUrl = accountCancelUrl;
	}

	public String getTipsPhone() {
		return tipsPhone;
	}

	public void setTipsPhone(String tipsPhone) {
		this.tipsPhone = tipsPhone;
	}
}
