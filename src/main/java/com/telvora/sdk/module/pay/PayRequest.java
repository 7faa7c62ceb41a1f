/*
 * Carries one purchase through the pay flow as a plain bean. The game fills the product and role
 * fields, check validates them, and the order id and trade number are set once the order exists.
 * Because it is Serializable it can travel in intent extras, and JingdongPayCallActivity reads it
 * that way. The static current request is a single slot, so setting a new one replaces the request
 * that any pay screen or handler reads next.
 */
package com.telvora.sdk.module.pay;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One purchase: what the game sells (product, price in yuan, amount), where (server, role), and,
 * once the order exists, its order id and trade number. The request being paid is kept in a static
 * field, where the pay screens and the pay result handlers read it.
 */
public class PayRequest implements Serializable {

    /**
     * Fixed, so serialization does not depend on the computed class fingerprint.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Nothing here synchronizes or clears it; a read before any set returns null.
     */
    private static PayRequest payRequest;

    private String productId;
    private String productName;
    private String productDec;
    /**
     * An int, so fractional prices cannot be held; check rejects zero and negative values.
     */
    private int price;
    /**
     * Stored as text; setAmount(int) turns 6 into "6".
     */
    private String amount;
    private String priceTitle;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String zoneId;
    private String ext;
    private String passportId;
    private String channelId;
    private String requestSource;
    /**
     * Both ids stay null until set, and the pay channels read them from here for their reports and
     * callbacks.
     */
    private String orderId;
    private String tradeNo;
    // QR-code orders: size and format of the code image the server draws.
    private String width = "300";
    private String height = "300";
    private String format = "png";

    public static PayRequest getPayRequest() {
        return payRequest;
    }

    public static void setPayRequest(PayRequest request) {
        payRequest = request;
    }

    /**
     * An order needs a product id and name and a positive price.
     */
    public boolean check() {
        // For example, price 0 or an empty product name fails, while price 6 with an id and a name
        // set passes. The role, server and other fields are not checked.
        return !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productName) && price > 0;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDec() {
        return productDec;
    }

    public void setProductDec(String productDec) {
        this.productDec = productDec;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount(int amount) {
        this.amount = String.valueOf(amount);
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getFormat() {
        return format;
    }
}
