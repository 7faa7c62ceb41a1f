// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: a share
// to a DouYin contact and its answer.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

public class ShareToContact {

    public static class Request {
        public MediaContent mMediaContent;
        public String callerLocalEntry;
        public ContactHtmlObject htmlObject;
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 5;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
