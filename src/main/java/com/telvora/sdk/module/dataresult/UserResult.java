/*
 * Parses a user or login response from JSON and, when the return code is 1, copies its flags into
 * the KingSoftAccountData singleton, saves the token through SdkPreference, and stores an
 * AccountInfo row in the local database. For any other code, only passportId is read. The Context
 * given to the constructor is used on the success path, both to look up a string resource and to
 * open DBManager, so it must be usable before fromJSON gets a success response. toJSON writes back
 * only the code and three identity fields.
 */
package com.telvora.sdk.module.dataresult;

import android.content.Context;

import com.telvora.sdk.module.bean.AccountInfo;
import com.telvora.sdk.module.database.DBManager;
import com.telvora.sdk.utils.RUtil;
import com.telvora.sdk.utils.SdkPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResult extends BaseResult {
    private String passportId;
    private String token;
    private String uid;
    private int accountType;
    private boolean needVerifyIdCard;
    private boolean forcedVerifyIdCard;
    private boolean canTouristPay;
    /**体验帐号体验id*/
    private String expId;
    private String captchaBase64;
    private String fuzzyMobile;
    /**
     * Read only inside fromJSON's success branch, for the "ks_try_login" string lookup and for
     * DBManager.getInstance.
     */
    private Context mContext;
    private boolean hasBindedPhone;
    private boolean hasBindedEmail;

    public boolean isHasBindedPhone() {
        return hasBindedPhone;
    }

    public boolean isHasBindedEmail() {
        return hasBindedEmail;
    }

    /**
     * Despite its name, this sets the hasBindedPhone flag that isHasBindedPhone returns and that
     * fromJSON copies into AccountInfo; setBindEmailCode does the same for the email flag.
     */
    public void setBindPhoneCode(boolean hasBindedPhone) {
        this.hasBindedPhone = hasBindedPhone;
    }

    public void setBindEmailCode(boolean hasBindedEmail) {
        this.hasBindedEmail = hasBindedEmail;
    }

    public boolean isCanTouristPay() {
        return canTouristPay;
    }

    public void setCanTouristPay(boolean canTouristPay) {
        this.canTouristPay = canTouristPay;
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

    /**
     * Every call writes the token to SdkPreference before keeping it here. Each successful parse
     * therefore replaces the stored auth token that TokenLoginModel and registerIdCard later send.
     */
    public void setToken(String token) {
        SdkPreference.setAuthToken(token);
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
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

    public String getExpId() {
        return expId;
    }

    public void setExpId(String expId) {
        this.expId = expId;
    }

    public UserResult(Context context) {
        mContext = context;
    }

    public String getFuzzyMobile() {
        return fuzzyMobile;
    }

    public void setFuzzyMobile(String fuzzyMobile) {
        this.fuzzyMobile = fuzzyMobile;
    }

    public String getCaptchaBase64() {
        return captchaBase64;
    }

    public void setCaptchaBase64(String captchaBase64) {
        this.captchaBase64 = captchaBase64;
    }

    @Override
    public void fromJSON(String jsonString) {
        // The base class sets the return code first, and the branch below depends on it.
        super.fromJSON(jsonString);
        if(getReturnCode() == 1) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                /**是否绑定手机*/
                if (jsonObject.has("hasBindedPhone")) {
                    setBindPhoneCode(jsonObject.getBoolean("hasBindedPhone"));
                    // Each flag that is present goes to both this object and the shared singleton,
                    // so the two agree after a parse.
                    KingSoftAccountData.getInstance().setHasBindedPhone(jsonObject.getBoolean("hasBindedPhone"));
                }
                if (jsonObject.has("hasBindedEmail")){
                    /**是否绑定邮箱*/
                    setBindEmailCode (jsonObject.getBoolean("hasBindedEmail"));
                    KingSoftAccountData.getInstance().setHasBindedEmail(jsonObject.getBoolean("hasBindedEmail"));
                }
                if(jsonObject.has("expId")) {
                    KingSoftAccountData.getInstance().setExpId(jsonObject.getString("expId"));
                    this.setExpId(jsonObject.getString("expId"));
                }

                if (jsonObject.has("fuzzyMobile")) {
                    setFuzzyMobile(jsonObject.getString("fuzzyMobile"));
                    KingSoftAccountData.getInstance().setFuzzyMobile(jsonObject.getString("fuzzyMobile"));
                }

                // The token is read without a has() check. A success response without "token"
                // throws a JSONException, caught at the end, so the rest is skipped: the later
                // fields, the singleton passport update and the database write. Fields already set
                // above, such as the bind flags and expId, stay changed.
                String mToken = jsonObject.getString("token");
                setToken(mToken);
                if (jsonObject.has("passportId")) {
                    this.setPassportId(jsonObject.getString("passportId"));
                }

                if (jsonObject.has("accountType")) {
                    // getString turns both 3 and "3" into "3", so either form parses. A
                    // non-numeric value throws NumberFormatException, which is not a
                    // JSONException, so it leaves fromJSON.
                    this.setAccountType(Integer.parseInt(jsonObject.getString("accountType")));
                }
                if (jsonObject.has("uid")) {
                    this.setUid(jsonObject.getString("uid"));
                }
                if(jsonObject.has("needVerifyIdCard")) {
                    boolean needVerifyIdCard = jsonObject.getBoolean("needVerifyIdCard");
                    setNeedVerifyIdCard(needVerifyIdCard);
                    KingSoftAccountData.getInstance().setNeedVerifyIdCard(needVerifyIdCard);
                }
                if(jsonObject.has("forcedVerifyIdCard")) {
                    boolean forcedVerifyIdCard = jsonObject.getBoolean("forcedVerifyIdCard");
                    setForcedVerifyIdCard(forcedVerifyIdCard);
                    KingSoftAccountData.getInstance().setForcedVerifyIdCard(forcedVerifyIdCard);
                }
                if(jsonObject.has("certification")) {
                    String certification = jsonObject.getString("certification");
                    KingSoftAccountData.getInstance().setCertification(certification);
                }
                if(jsonObject.has("canTouristPay")) {
                    // The tourist-pay flag goes only to the singleton; this object's canTouristPay
                    // field is not set by parsing.
                    boolean canPay = jsonObject.getBoolean("canTouristPay");
                    KingSoftAccountData.getInstance().setCanTouristPay(canPay);
                }
                // Keys missing from the response pass this object's current values on, so a fresh
                // object gives null ids and account type 0.
                KingSoftAccountData.getInstance().setSuccessPassport(getPassportId(), getToken(), getUid());
                KingSoftAccountData.getInstance().setAccountType(getAccountType());
                AccountInfo account = new AccountInfo();

                account.setAccountType(getAccountType());
                String phoneNumber;
                // account type 3: trial account, named after its trial id
                if(getAccountType() == 3) {
                    phoneNumber = String.format(mContext.getString(RUtil.getString(mContext, "ks_try_login")), getExpId());
                } else {
                    // Any account type other than 3 is stored under its passportId.
                    phoneNumber = getPassportId();
                }

                account.setAccountName(phoneNumber);
                account.setToken(getToken());
                // The database row keeps the flags as the strings "true" or "false".
                account.setHasBindedPhone(String.valueOf(isHasBindedPhone()));
                account.setForcedVerifyIdCard(String.valueOf(isForcedVerifyIdCard()));
                account.setNeedVerifyIdCard(String.valueOf(isNeedVerifyIdCard()));

                // Any database exception is swallowed, so a failed save leaves the parsed fields
                // and the singleton updates in place.
                try {
                    DBManager manager = DBManager.getInstance(mContext);
                    // Deleting a matching name before the insert keeps one row per account name,
                    // replacing an earlier login's entry.
                    if (manager.queryCount(phoneNumber)) {
                        manager.delete(phoneNumber);
                    }
                    manager.insert(account);
                } catch (Exception e) {

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // On a non-success code, only passportId is taken. Nothing is written to the
            // singleton, the preferences or the database.
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if(jsonObject.has("passportId")){
                    this.setPassportId(jsonObject.getString("passportId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toJSON() {
        // Only code, passportId, token and uid are written. JSONObject.put with a null value
        // removes the key, so unset ids are left out rather than written as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code",getReturnCode());
            jsonObject.put("passportId",getPassportId());
            jsonObject.put("token",getToken());
            jsonObject.put("uid",getUid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  jsonObject.toString();
    }
}
