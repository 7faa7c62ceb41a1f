/*
 * Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay), which no package registry
 * serves. It has only the members the project calls.
 * There is no QQ app here: a payment goes back to the caller's callback scheme at once, cancelled
 * by the user (retCode -1), never paid.
 */
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {

    public static IOpenApi getInstance(Context context, String appId) {
        return new StandInOpenApi(context);
    }

    private static class StandInOpenApi implements IOpenApi {
        private final Context context;

        StandInOpenApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean execApi(PayApi api) {
            Uri uri = Uri.parse(api.callbackScheme + "://pay").buildUpon()
                    .appendQueryParameter("serialNumber", api.serialNumber)
                    .appendQueryParameter("retCode", "-1")
                    .appendQueryParameter("retMsg", "用户取消")
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IOpenApiListener listener) {
            Uri uri = intent == null ? null : intent.getData();
            if (uri == null || uri.getQueryParameter("retCode") == null) {
                listener.onOpenResponse(null);
                return false;
            }
            PayResponse response = new PayResponse();
            response.retCode = Integer.parseInt(uri.getQueryParameter("retCode"));
            response.retMsg = uri.getQueryParameter("retMsg");
            response.serialNumber = uri.getQueryParameter("serialNumber");
            listener.onOpenResponse(response);
            return true;
        }
    }
}
