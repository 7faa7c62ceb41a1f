package com.telvora.sdk.module.bean;

import com.telvora.sdk.network.entity.BaseResponse;

/**
 * Reply of ServiceApi.getUserInfo; the whole object is handed to the game as JSON.
 */
public class UserInfo extends BaseResponse {
}
