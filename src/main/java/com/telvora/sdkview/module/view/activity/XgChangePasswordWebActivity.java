/*
 * Opens a server page in a WebView and turns the way the page ends into one listener call. show
 * stores the listener statically and starts the activity with the URL; onCreate then moves the
 * listener into the instance. The WebView client watches every navigation for the sign-in URL and
 * every main-frame error, and result records the first outcome seen. onDestroy reports result to
 * the listener, so the outcome is decided while the page runs but delivered only when the activity
 * is destroyed. The static URL helpers build the page addresses from config and the saved token.
 */
package com.telvora.sdkview.module.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvora.sdk.callback.ChangePasswordListener;
import com.telvora.sdk.config.KingSoftConfig;
import com.telvora.sdk.utils.SdkPreference;
import com.telvora.sdkview.R;
import com.telvora.sdkview.module.KSGameSdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows the server's change-password, forget-password and bind-phone pages. The pages return to
 * the configured sign-in URL when they are done: reaching it counts as success. Leaving the page
 * any other way counts as cancel, and a failed page load as failure. Exactly one of these reaches
 * the listener given to show.
 */
public class XgChangePasswordWebActivity extends Activity {

    private static final String TAG = "XgChangePasswordWeb";
    private static final String EXTRA_URL = "url";

    /**
     * result starts at RESULT_NONE, and each later write checks for RESULT_NONE first, so the
     * first outcome sticks; RESULT_NONE at destroy means cancel.
     */
    private static final int RESULT_NONE = 0;
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    /**
     * Held statically because the listener cannot travel in the Intent; the page takes it over when
     * it is created.
     */
    private static ChangePasswordListener changePasswordListener;

    /**
     * The listener of this page instance, taken from the static field so that a later show cannot
     * replace it.
     */
    private ChangePasswordListener mListener;
    private WebView mWebView;
    private int result = RESULT_NONE;

    public static void show(String url) {
        show(url, null);
    }

    /**
     * Opens the page over the game's activity (the one given to initSDK).
     */
    public static void show(String url, ChangePasswordListener listener) {
        // Only one listener waits at a time; a second show before onCreate replaces the first.
        changePasswordListener = listener;
        Activity activity = KSGameSdk.getInstance().getActivity();
        Intent intent = new Intent(activity, XgChangePasswordWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    /**
     * The weak-password change page of the logged-in account (config upgradePasswordUrl), with the
     * saved token.
     */
    public static String getResetPasswordUrl() {
        // Example: a url without a ? and token t1 give url?token=t1; withRedirect then appends
        // &redirect-url= with the encoded sign-in URL. With no token, only the redirect is added.
        String url = KingSoftConfig.getInstance().upgradePasswordUrl;
        String token = SdkPreference.getAuthToken();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(token)) {
            url = appendParam(url, "token", token);
        }
        return withRedirect(url);
    }

    /**
     * The forget-password page (config forgetPasswordUrl).
     */
    public static String getForgetPasswordUrl() {
        return withRedirect(KingSoftConfig.getInstance().forgetPasswordUrl);
    }

    private static String withRedirect(String url) {
        String signInUrl = KingSoftConfig.getInstance().signInUrl;
        // An empty page URL is passed on as is and makes onCreate fail; with no sign-in URL
        // configured, no redirect is added and isSignInUrl never matches.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(signInUrl)) {
            return url;
        }
        return appendParam(url, "redirect-url", signInUrl);
    }

    private static String appendParam(String url, String key, String value) {
        try {
            // The separator depends on whether the URL already has a query; only the value is
            // URL-encoded, and the key is used as given.
            return url + (url.contains("?") ? "&" : "?") + key + "=" + URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports utf-8, so this branch does not run in practice; it
            // would return the URL without the parameter.
            return url;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static listener is taken and cleared at once, so it belongs to this page alone and
        // is not kept after it.
        mListener = changePasswordListener;
        changePasswordListener = null;
        setContentView(R.layout.xg_activity_change_password_web);

        String url = getIntent().getStringExtra(EXTRA_URL);
        Log.i(TAG, "url = " + url);
        // A missing URL finishes with failure before the close button or WebView is set up, so
        // onDestroy sees mWebView as null.
        if (TextUtils.isEmpty(url)) {
            result = RESULT_FAILED;
            finish();
            return;
        }

        findViewById(R.id.xg_change_password_web_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWebView = findViewById(R.id.xg_change_password_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for the sign-in URL stops the WebView from loading it; other URLs
                // get the default handling.
                return isSignInUrl(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checked again when a page starts, which also catches loads that
                // shouldOverrideUrlLoading does not see, such as the one started by loadUrl; the
                // return value is not needed here.
                isSignInUrl(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors of sub-resources are ignored, and an error after a success or an earlier
                // failure changes nothing.
                if (request.isForMainFrame() && result == RESULT_NONE) {
                    Log.e(TAG, "load failed: " + error.getDescription());
                    result = RESULT_FAILED;
                    finish();
                }
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * Reaching the sign-in URL ends the page with success; the sign-in page itself is not shown.
     */
    private boolean isSignInUrl(String url) {
        String signInUrl = KingSoftConfig.getInstance().signInUrl;
        // The match is a prefix match. Example: with signInUrl s, both s and s?x=1 count.
        if (TextUtils.isEmpty(signInUrl) || url == null || !url.startsWith(signInUrl)) {
            return false;
        }
        // Both WebView callbacks can see the same URL, so this guards against finishing twice;
        // later matches still return true so the page is not loaded.
        if (result == RESULT_NONE) {
            result = RESULT_SUCCESS;
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; on the first page it leaves, which counts as cancel.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // mWebView is null when onCreate returned early for an empty URL.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
        if (mListener == null) {
            return;
        }
        // The listener is called after super.onDestroy, on the main thread, once the activity is
        // already destroyed.
        if (result == RESULT_SUCCESS) {
            mListener.onSuccess();
        } else if (result == RESULT_FAILED) {
            mListener.onFailed();
        } else {
            // RESULT_NONE, reached through the close button, back, or any other exit, reports
            // cancel.
            mListener.onCancel();
        }
    }
}
