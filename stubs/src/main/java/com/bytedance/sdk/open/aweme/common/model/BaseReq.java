// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: a request
// DouYin sends to the app.
package com.bytedance.sdk.open.aweme.common.model;

public class BaseReq {
}
