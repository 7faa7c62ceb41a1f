// Stand-in for the aggregator host's (com.syverio.client) XG reply envelope {"code":0,"msg":...}.
package com.syverio.client.core.entity;

public class BaseResponse {
    public int code = -1;
    public String msg;

    public boolean isSuccess() {
        return code == 0;
    }
}
