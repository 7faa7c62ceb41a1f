// Stand-in for TapTap's share SDK (com.taptapshare), which no registry serves. share() hands the
// post to the installed TapTap app with an Intent and returns 0; without TapTap it opens the fail
// URL (when one is set) and returns CODE_NOT_INSTALLED.
package com.taptapshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class TapTapShareRequest {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_NOT_INSTALLED = 1;
    private static final int CODE_SEND_FAILED = 2;

    private static final String EXTRA_APP_ID = "app_id";

    private static final String TAPTAP_PACKAGE = "com.taptap";

    private final TapTapShareBuilder builder;

    TapTapShareRequest(TapTapShareBuilder builder) {
        this.builder = builder;
    }

    public int share(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(TAPTAP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (!TextUtils.isEmpty(builder.failUrl)) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.failUrl)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return CODE_NOT_INSTALLED;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(TAPTAP_PACKAGE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TITLE, builder.title);
        intent.putExtra(Intent.EXTRA_TEXT, builder.contents);
        intent.putExtra(EXTRA_APP_ID, builder.appId);
        if (builder.footerImageUrls != null) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, builder.footerImageUrls);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return CODE_SEND_FAILED;
        }
        return CODE_SUCCESS;
    }
}
