/*
 * Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay), which no package registry
 * serves. It has only the members the project calls.
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

public interface IOpenApi {
    boolean execApi(PayApi api);

    boolean handleIntent(Intent intent, IOpenApiListener listener);
}
