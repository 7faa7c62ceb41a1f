/*
 * Builds and sends the two order-creation requests, a plain order and a QR-code order, each from a
 * PayRequest plus an order number. Both return a Retrofit Observable, so nothing is sent until the
 * caller subscribes.
 */
package com.telvora.sdk.module.model;

import android.app.Activity;

import com.telvora.sdk.module.pay.PayRequest;
import com.telvora.sdk.network.RequestParams;
import com.telvora.sdk.network.RetrofitManager;
import com.telvora.sdk.network.entity.CreateOrderResponse;
import com.telvora.sdk.network.entity.CreateQrCodeOrderResponse;
import com.telvora.sdk.network.params.HttpParams;

import io.reactivex.rxjava3.core.Observable;

/**
 * Order creation. The fields are HttpParams' order parameters; orderNo ("SANDBOX" when the player
 * confirmed a sandbox order) is sent only when set.
 */
public class PayModel {
    /**
     * True while a payment is under way; the pay callbacks of IKSCallback clear it.
     */
    public static boolean isPaying = false;

    /**
     * Request key for the order number, added on top of the HttpParams fields.
     */
    private static final String ORDER_NO = "orderNo";

    private final Activity mActivity;

    public PayModel(Activity activity) {
        this.mActivity = activity;
    }

    public Observable<CreateOrderResponse> createOrder(PayRequest payRequest, String orderNo) {
        RequestParams requestParams = HttpParams.getOrderAddrParams(payRequest).toRequestParams();
        requestParams.put(ORDER_NO, orderNo);
        // The postfix "createOrder" must match the path of ServiceApi.createOrder, which is where
        // the signed body is sent.
        return RetrofitManager.getInstance().getServiceApi().createOrder(requestParams.getRequestBody("createOrder"));
    }

    public Observable<CreateQrCodeOrderResponse> createQrCodeOrder(PayRequest payRequest, String orderNo) {
        RequestParams requestParams = HttpParams.getQrOderAddrParams(payRequest).toRequestParams();
        requestParams.put(ORDER_NO, orderNo);
        // Same flow as createOrder, but with the QR-code parameters and the createQrCodeOrder
        // postfix and path.
        return RetrofitManager.getInstance().getServiceApi().createQrCodeOrder(requestParams.getRequestBody("createQrCodeOrder"));
    }
}
