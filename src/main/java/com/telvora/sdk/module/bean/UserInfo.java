package com.telvora.sdk.module.bean;

import com.telvora.sdk.network.entity.GetAccountInfoResponse;

/**
 * Reply of ServiceApi.getUserInfo; the whole object is handed to the game as JSON. It describes
 * the account with the same fields as the account-info reply.
 */
public class UserInfo extends GetAccountInfoResponse {
}
