/*
 * Reply of createQrCodeOrder: the order fields of CreateOrderResponse plus the code image.
 */
package com.telvora.sdk.network.entity;

/**
 * qrCode is the QR image, Base64-encoded.
 */
public class CreateQrCodeOrderResponse extends CreateOrderResponse {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
