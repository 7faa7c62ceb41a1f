/*
 * Carries one share request in the V2 format: who is sharing, which channel, whether the media is
 * a file on the device or a URL, and what kind of content it is. The V2 entry point fills it with
 * Gson from a JSON string, so the capitalized field names are the JSON keys. The channel handlers
 * read it through the getters to pick a sharing path. Mode and ContentType decide which path or
 * URL field matters, and getShareUrl applies that choice for online mode.
 */
package com.syverio.xgshare.bean;

public class ShareInfoV2 {
    /**
     * Mode values. The handlers read ImagePath or VideoPath for MODE_LOCAL, and VideoUrl or
     * LinkUrl for MODE_ONLINE.
     */
    public static final int MODE_LOCAL = 0;
    public static final int MODE_ONLINE = 1;

    /**
     * ContentType values. Together with Mode they decide which media field a handler reads; for
     * example, Mode 0 with type 1 makes the Douyin publish path read VideoPath.
     */
    public static final int CONTENT_TYPE_IMAGE = 0;
    public static final int CONTENT_TYPE_VIDEO = 1;
    public static final int CONTENT_TYPE_LINK = 2;

    /**
     * Channel strings that are compared against Channel. The Douyin handler matches
     * CHANNEL_DOUYIN_PUBLISH ignoring case and treats every other value as a friend share.
     */
    public static final String CHANNEL_QQ_FRIEND = "qqfriend";
    public static final String CHANNEL_QQ_ZONE = "qqzone";
    public static final String CHANNEL_WECHAT_ZONE = "wechatzone";
    public static final String CHANNEL_WECHAT_FRIEND = "wechatfriend";
    public static final String CHANNEL_WEIBO = "weibo";
    public static final String CHANNEL_DOUYIN_FRIEND = "douyinfriend";
    public static final String CHANNEL_DOUYIN_PUBLISH = "douyinpublish";
    public static final String CHANNEL_BILI = "bilibili";
    public static final String CHANNEL_TAPTAP = "taptappublish";
    public static final String CHANNEL_XHS_NOTE = "xhsnote";

    private String Uid;
    private String RoleId;
    private String Channel;
    /**
     * These defaults hold when a JSON key is absent, because Gson builds the object through the
     * implicit no-argument constructor. A JSON without Mode, ContentType or Desc therefore yields
     * a local image share with an empty description.
     */
    private int Mode = MODE_LOCAL;
    private String Title;
    private String Desc = "";
    private int ContentType = CONTENT_TYPE_IMAGE;
    private String CoverPath;
    private String ImageUrl;
    private String VideoUrl;
    private String ImagePath;
    private String VideoPath;
    private String LinkUrl;
    private String Tag;
    private String AdditParams;


    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public int getMode() {
        return Mode;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int contentType) {
        ContentType = contentType;
    }

    public String getCoverPath() {
        return CoverPath;
    }

    public void setCoverPath(String coverPath) {
        CoverPath = coverPath;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public String getAdditParams() {
        return AdditParams;
    }

    public void setAdditParams(String AdditParams) {
        this.AdditParams = AdditParams;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    /**
     * Returns the URL that matches ContentType in online mode, and an empty string in local mode
     * or for an unknown type. For example, Mode 1 with ContentType 2 returns LinkUrl, which is
     * null if it was never set.
     */
    public String getShareUrl() {
        if (Mode != MODE_ONLINE) {
            return "";
        } else {
            switch (ContentType) {
                case CONTENT_TYPE_IMAGE:
                    return ImageUrl;
                case CONTENT_TYPE_VIDEO:
                    return VideoUrl;
                case CONTENT_TYPE_LINK:
                    return LinkUrl;
                default:
                    return "";
            }
        }
    }

    @Override
    public String toString() {
        return "shareInfoV2{" +
                "Uid='" + Uid + '\'' +
                ", RoleId='" + RoleId + '\'' +
                ", Channel='" + Channel + '\'' +
                ", Mode=" + Mode +
                ", Title='" + Title + '\'' +
                ", Desc='" + Desc + '\'' +
                ", ContentType=" + ContentType +
                ", CoverPath='" + CoverPath + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", VideoUrl='" + VideoUrl + '\'' +
                ", ImagePath='" + ImagePath + '\'' +
                ", VideoPath='" + VideoPath + '\'' +
                ", LinkUrl='" + LinkUrl + '\'' +
                ", Tag='" + Tag + '\'' +
                ", AdditParams='" + AdditParams + '\'' +
                '}';
    }
}
