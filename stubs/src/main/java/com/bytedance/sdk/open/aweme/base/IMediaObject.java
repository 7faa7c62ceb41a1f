// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: what a
// MediaContent carries (images or videos).
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public interface IMediaObject {

    /** The content URIs of the media, as strings. */
    ArrayList<String> getPaths();
}
