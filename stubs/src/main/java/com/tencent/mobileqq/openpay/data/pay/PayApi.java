/*
 * Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay), which no package registry
 * serves. It has only the members the project calls.
 */
package com.tencent.mobileqq.openpay.data.pay;

public class PayApi {
    public String appId;
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;
}
