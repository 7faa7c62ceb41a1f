// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: images to
// share, as content URI strings.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageObject implements IMediaObject {
    public ArrayList<String> mImagePaths;

    @Override
    public ArrayList<String> getPaths() {
        return mImagePaths;
    }
}
