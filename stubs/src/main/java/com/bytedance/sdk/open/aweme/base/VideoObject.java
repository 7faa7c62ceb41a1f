// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves: videos to
// share, as content URI strings.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject implements IMediaObject {
    public ArrayList<String> mVideoPaths;

    @Override
    public ArrayList<String> getPaths() {
        return mVideoPaths;
    }
}
