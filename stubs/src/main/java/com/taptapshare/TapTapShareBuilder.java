// Stand-in for TapTap's share SDK (com.taptapshare), which no registry serves: collects a post
// for TapTap. build() gives the request whose share(Activity) sends it.
package com.taptapshare;

import android.net.Uri;

import java.util.ArrayList;

public class TapTapShareBuilder {
    String title;
    String contents;
    String appId;
    String failUrl;
    ArrayList<Uri> footerImageUrls;

    public TapTapShareBuilder addTitle(String title) {
        this.title = title;
        return this;
    }

    public TapTapShareBuilder addContents(String contents) {
        this.contents = contents;
        return this;
    }

    public TapTapShareBuilder addAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TapTapShareBuilder addFailUrl(String failUrl) {
        this.failUrl = failUrl;
        return this;
    }

    public TapTapShareBuilder addFooterImageUrls(ArrayList<Uri> footerImageUrls) {
        this.footerImageUrls = footerImageUrls;
        return this;
    }

    public TapTapShareRequest build() {
        return new TapTapShareRequest(this);
    }
}
