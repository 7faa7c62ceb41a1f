// Stand-in for the aggregator host's (com.syverio.client) pay result handed to PayCallBack.
package com.syverio.client.api.entity;

public class PayResult {
    private int code;
    private String msg;
    private String gameTradeNo;

    public PayResult(int code, String msg, String gameTradeNo) {
        this.code = code;
        this.msg = msg;
        this.gameTradeNo = gameTradeNo;
    }

    public int getCode() {
        return code;
    }

    public String getGameTradeNo() {
        return gameTradeNo;
    }
}
