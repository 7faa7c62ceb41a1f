/*
 * String keys that name each share target and content kind. DouYinCallbackActivity passes
 * DOUYIN_PUBLISH as the channel value of its xgShareResult traces.
 */
package com.syverio.xgshare.util;

/**
 * 分享类型常量
 */
public class XGShareConst {

    /** 抖音分享 */
    public static final String DOUYIN_PUBLISH = "douyinpublish";
    /**
     * Its value differs from DOUYIN_PUBLISH, so code comparing keys must match each one
     * separately.
     */
    public static final String DOUYIN_PUBLISH_VIDEO = "douyinpublishvideo";
    /** 抖音分享到好友 */
    public static final String DOUYIN_FRIEND = "douyinfriend";
    /** tap tap分享 */
    public static final String TAPTAP_PUBLISH = "taptappublish";
    /** 微信分享到好友 */
    public static final String WEICHATFRIEND = "weichatfriend";
    /** 微信分享到朋友圈 */
    public static final String WEICHATZONE = "weichatzone";
    public static final String WEICHATFRIENDWEB = "weichatfriendweb";
    public static final String WEICHATZONEWEB = "weichatzoneweb";
    /** 分享到QQ好友 */
    public static final String QQ_IMAGE = "qqimage";
    /**
     * Its value differs from QQ_IMAGE, so the two keys never match each other.
     */
    public static final String QQ_IMAGE_TEXT = "qqimagetext";
    /** 分享到QQ空间 */
    public static final String QQZONE_IMAGE = "qqzoneimage";
    public static final String QQZONE_IMAGE_TEXT = "qqzoneimagetext";
    /**
     * Like every constant here, this is a distinct lowercase string with no separators.
     */
    public static final String QQZONE_VIDEO = "qqzonevideo";
    /** 分享到小红书 */
    public static final String XHS_NOTE = "xhsnote";
    public static final String XHS_NOTE_VIDEO = "xhsnotevideo";
    /** 分享到微博 */
    public static final String WEIBO = "weibo";
    public static final String WEIBOWEB = "weiboweb";
    public static final String WEIBO_VIDEO = "weibovideo";
}
