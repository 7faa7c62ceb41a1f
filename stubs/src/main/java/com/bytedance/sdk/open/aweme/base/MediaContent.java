// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: the media
// of a share request.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public IMediaObject mMediaObject;
}
