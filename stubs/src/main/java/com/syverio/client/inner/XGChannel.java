// Stand-in for the aggregator host's (com.syverio.client) channel plug-in contract: the base class
// the host loads a channel through. The host hands the game's account listener in with
// setUserCallBack before onCreate.
package com.syverio.client.inner;

import android.app.Activity;

import com.syverio.client.api.callback.GetAccountInfoCallback;
import com.syverio.client.api.callback.PayCallBack;
import com.syverio.client.api.callback.UserCallBack;
import com.syverio.client.api.entity.PayInfo;
import com.syverio.client.api.entity.RoleInfo;
import com.syverio.client.api.utils.XGLog;

public abstract class XGChannel {
    protected UserCallBack mUserCallBack;

    public void setUserCallBack(UserCallBack userCallBack) {
        mUserCallBack = userCallBack;
    }

    public abstract String getChannelId();

    public abstract int getUserState();

    public abstract boolean isMethodSupported(String name);

    public abstract void onCreate(Activity activity);

    public abstract void login(Activity activity, String osMode);

    public abstract void logout(Activity activity, String flag);

    public abstract void switchAccount(Activity activity, String userInfo);

    public abstract void openUserCenter(Activity activity, String userInfo);

    public abstract void pay(Activity activity, PayInfo payInfo, PayCallBack payCallBack);

    public abstract void deleteAccount();

    public abstract void getAccountInfo(GetAccountInfoCallback callback);

    public void onEnterGame(RoleInfo roleInfo) {
        XGLog.d("onEnterGame " + (roleInfo == null ? "" : roleInfo.getRoleId()));
    }

    /**
     * A channel without account binding leaves this as is.
     */
    public void bindAccount(Activity activity, String accountBindInfo) {
        XGLog.d("bindAccount is not supported by channel " + getChannelId());
    }
}
