/*
 * Receives an account-info request's outcome: the response on success, or an error code and
 * message.
 */
package com.telvora.sdk.callback;

import com.telvora.sdk.network.entity.GetAccountInfoResponse;

public interface GetAccountInfoCallback {
	
	public void getAccountInfoSuccess(GetAccountInfoResponse response);
	
	public void getAccountInfoFail(int code, String message);
}
