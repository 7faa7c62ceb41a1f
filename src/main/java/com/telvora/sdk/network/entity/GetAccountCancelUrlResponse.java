/*
 * Reply carrying the URL of the account-cancel page, read through its only getter.
 */
package com.telvora.sdk.network.entity;

public class GetAccountCancelUrlResponse extends BaseResponse {
    private String accountCancelUrl;

    public String getAccountCancelUrl() {
        return accountCancelUrl;
    }
}
