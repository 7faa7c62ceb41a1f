/*
 * Reply of createOrder: the server's order id and trade number for the PayRequest, plus the
 * channel payload in extra.
 */
package com.telvora.sdk.network.entity;

/**
 * extra is the pay channel's payload: an opaque order string, or for WeChat a JSON object read as
 * WeChatExtraBean.
 */
public class CreateOrderResponse extends BaseResponse {
    private String orderId;
    private String tradeNo;
    private String extra;

    public String getOrderId() {
        return orderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getExtra() {
        return extra;
    }
}
