// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: a share to
// DouYin (publish screen or plain share) and its answer.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Share {

    public static class Request {
        public MediaContent mMediaContent;
        public String callerLocalEntry;
        public boolean shareToPublish;
    }

    public static class Response extends BaseResp {
        public static final int TYPE = 4;

        public int subErrorCode;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
