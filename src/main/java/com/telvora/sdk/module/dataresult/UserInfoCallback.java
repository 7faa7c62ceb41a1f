/*
 * Receives the fetched UserInfo on success, or a failure call that carries no details.
 */
package com.telvora.sdk.module.dataresult;

import com.telvora.sdk.module.bean.UserInfo;

/**
 * The game's callback for KSGameSdk.getUserInfo.
 */
public interface UserInfoCallback {

    void onGetUserInfoSucc(UserInfo userInfo);

    void onGetUserInfoFailed();
}
