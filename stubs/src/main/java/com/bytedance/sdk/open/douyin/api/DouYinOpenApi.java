// Stand-in for the DouYin open SDK's api (com.bytedance.sdk.open), which no registry serves. A
// share is handed to the installed DouYin app with an Intent; DouYin answers by starting the
// request's callerLocalEntry activity with the result extras below, which handleIntent reads.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;

import java.util.ArrayList;

public class DouYinOpenApi {
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_CLIENT_KEY = "client_key";
    private static final String EXTRA_CALLER_PACKAGE = "caller_package";
    private static final String EXTRA_CALLER_ENTRY = "caller_local_entry";
    private static final String EXTRA_SHARE_TO_PUBLISH = "share_to_publish";
    private static final String EXTRA_MEDIA_TYPE = "media_type";
    private static final String EXTRA_HTML_URL = "html_url";
    private static final String EXTRA_HTML_TITLE = "html_title";
    private static final String EXTRA_HTML_DESCRIPTION = "html_description";
    private static final String EXTRA_ERROR_CODE = "error_code";
    private static final String EXTRA_ERROR_MSG = "error_msg";
    private static final String EXTRA_SUB_ERROR_CODE = "sub_error_code";

    private static final String[] DOUYIN_PACKAGES = {"com.ss.android.ugc.aweme", "com.ss.android.ugc.aweme.lite"};

    private final Activity activity;
    private final String clientKey;

    public DouYinOpenApi(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    /**
     * Only checks that a DouYin package is installed, unlike the real SDK, which also checks that
     * the installed version supports sharing to contacts.
     */
    public boolean isAppSupportShareToContacts() {
        return installedDouYin(activity) != null;
    }

    /**
     * Only checks that a DouYin package is installed, unlike the real SDK, which also checks that
     * the installed version supports the publish screen.
     */
    public boolean isAppSupportShareToPublish() {
        return installedDouYin(activity) != null;
    }

    public boolean share(Share.Request request) {
        Intent intent = newRequest(Share.Response.TYPE, request.callerLocalEntry);
        if (intent == null) {
            return false;
        }
        putMedia(intent, request.mMediaContent);
        intent.putExtra(EXTRA_SHARE_TO_PUBLISH, request.shareToPublish);
        return start(intent);
    }

    public boolean shareToContacts(ShareToContact.Request request) {
        Intent intent = newRequest(ShareToContact.Response.TYPE, request.callerLocalEntry);
        if (intent == null) {
            return false;
        }
        putMedia(intent, request.mMediaContent);
        ContactHtmlObject html = request.htmlObject;
        if (html != null) {
            intent.putExtra(EXTRA_HTML_URL, html.getHtml());
            intent.putExtra(EXTRA_HTML_TITLE, html.getTitle());
            intent.putExtra(EXTRA_HTML_DESCRIPTION, html.getDiscription());
        }
        return start(intent);
    }

    /**
     * Reads DouYin's answer from the intent that started the caller's entry activity.
     */
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            handler.onErrorIntent(intent);
            return false;
        }
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        BaseResp resp;
        if (type == Share.Response.TYPE) {
            Share.Response shareResp = new Share.Response();
            shareResp.subErrorCode = intent.getIntExtra(EXTRA_SUB_ERROR_CODE, 0);
            resp = shareResp;
        } else if (type == ShareToContact.Response.TYPE) {
            resp = new ShareToContact.Response();
        } else {
            handler.onErrorIntent(intent);
            return false;
        }
        resp.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        resp.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
        handler.onResp(resp);
        return true;
    }

    private Intent newRequest(int type, String callerLocalEntry) {
        String pkg = installedDouYin(activity);
        if (pkg == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(pkg);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_CLIENT_KEY, clientKey);
        intent.putExtra(EXTRA_CALLER_PACKAGE, activity.getPackageName());
        intent.putExtra(EXTRA_CALLER_ENTRY, callerLocalEntry);
        return intent;
    }

    private static void putMedia(Intent intent, MediaContent content) {
        if (content == null || content.mMediaObject == null || content.mMediaObject.getPaths() == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : content.mMediaObject.getPaths()) {
            uris.add(Uri.parse(path));
        }
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(content.mMediaObject instanceof VideoObject ? "video/*" : "image/*");
        intent.putExtra(EXTRA_MEDIA_TYPE, content.mMediaObject instanceof VideoObject ? "video" : "image");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private boolean start(Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static String installedDouYin(Context context) {
        for (String pkg : DOUYIN_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
