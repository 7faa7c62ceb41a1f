// Stand-in for the aggregator host's (com.syverio.client) V1 share request, filled by the game
// and handed to XGShare.xgShare.
package com.syverio.client.api.entity;

public class ShareInfo {
    private String shareChannel;
    private String shareTitle;
    private String shareContent;
    private String sharePicturePath;
    private String shareLinkUrl;

    public String getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePicturePath() {
        return sharePicturePath;
    }

    public void setSharePicturePath(String sharePicturePath) {
        this.sharePicturePath = sharePicturePath;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    @Override
    public String toString() {
        return "ShareInfo{shareChannel='" + shareChannel + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareContent='" + shareContent + '\'' +
                ", sharePicturePath='" + sharePicturePath + '\'' +
                ", shareLinkUrl='" + shareLinkUrl + '\'' +
                '}';
    }
}
