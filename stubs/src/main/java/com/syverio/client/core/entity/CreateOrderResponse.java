// Stand-in for the aggregator host's (com.syverio.client) XG create-order reply
// {"code":0,"msg":...,"data":{"tradeNo":...}}.
package com.syverio.client.core.entity;

public class CreateOrderResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String tradeNo;

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
