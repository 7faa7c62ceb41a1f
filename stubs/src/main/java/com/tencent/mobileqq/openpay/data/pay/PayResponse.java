/*
 * Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay), which no package registry
 * serves. It has only the members the project calls.
 */
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {
    public String serialNumber;

    @Override
    public String toString() {
        return "retCode=" + retCode + "&retMsg=" + retMsg + "&serialNumber=" + serialNumber;
    }
}
