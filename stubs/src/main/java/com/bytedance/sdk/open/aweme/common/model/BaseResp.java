// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: DouYin's
// answer to a request of the app.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
