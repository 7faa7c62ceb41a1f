/*
 * Each success carries the payment type the order was made for, together with the server's
 * response; plain and QR-code orders have separate success methods, and failure gives only a code
 * and message.
 */
package com.telvora.sdkview.module.view;

import com.telvora.sdk.network.entity.CreateOrderResponse;
import com.telvora.sdk.network.entity.CreateQrCodeOrderResponse;
import com.telvora.sdkview.module.base.IBaseView;

/**
 * Callbacks for order creation. confirmSandBoxOrder also receives QR-code orders.
 */
public interface IPayView extends IBaseView {
    void createOrderSuccess(int payType, CreateOrderResponse response);

    void createQrCodeOrderSuccess(int payType, CreateQrCodeOrderResponse response);

    void confirmSandBoxOrder(int payType, String msg, CreateOrderResponse response);

    void createOrderFail(int code, String msg);
}
