/*
 * Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay), which no package registry
 * serves. It has only the members the project calls.
 */
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public int retCode = -9999999;
    public String retMsg;

    public boolean isSuccess() {
        return retCode == 0;
    }
}
