/*
 * Gson-filled fields of a WeChat order extra, read only through getters; with default Gson
 * settings the snake_case field names are the JSON keys, so renaming a field breaks the mapping.
 */
package com.telvora.sdk.network.entity;

/**
 * The extra of a WeChat order: the SDK pay fields, or mweb_url and referer for H5 pay.
 */
public class WeChatExtraBean {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String sign;
    private String timestamp;
    /**
     * Null unless the reply carries it, as for an SDK-pay order, which has no H5 page.
     */
    private String mweb_url;
    private String referer;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getMweb_url() {
        return mweb_url;
    }

    public String getReferer() {
        return referer;
    }
}
