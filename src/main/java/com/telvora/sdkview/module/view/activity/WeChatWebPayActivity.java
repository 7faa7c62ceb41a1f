/*
 * Opens a WeChat H5 payment page in a WebView and closes itself when the user leaves or after a
 * time limit. The intent's "extra" JSON is parsed into WeChatExtraBean, whose mweb_url is loaded
 * with its Referer header. Each later navigation inside the WebView is reloaded with the same
 * header, while a weixin: link is handed to the system as an ACTION_VIEW intent. The 8 s timer,
 * onPause and onResume share the isFinish flag, so the guarded finish runs at most once and a
 * later resume reports a failure.
 */
package com.telvora.sdkview.module.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.telvora.sdk.DialogManager;
import com.telvora.sdk.callback.KSCallbackWrapper;
import com.telvora.sdk.network.entity.WeChatExtraBean;
import com.telvora.sdk.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WeChatWebPayActivity extends Activity {

    private final static String TAG = "WXPayCall";

    private WebView mWebView;
    /**
     * 页面是否已关闭
     */
    private boolean isFinish = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131361858);

        String extra = getIntent().getStringExtra("extra");

        mWebView = (WebView) findViewById(2131165666);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        //不去使用缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        //支持JS
        mWebView.getSettings().setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //使用宽视口
        mWebView.getSettings().setUseWideViewPort(true);
        //设置页面自适应大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //能使webview可以缩放
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 获取Referer
        final WeChatExtraBean extraBean = new Gson().fromJson(extra, WeChatExtraBean.class);


        // Returning true from shouldOverrideUrlLoading stops the WebView from loading the URL
        // itself; this client loads it explicitly so the Referer header is attached.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i("helios", url);
                Uri parse = Uri.parse(url);
                Log.i("helios", "scheme=" + parse.getScheme());

                // A weixin: URL is launched through an ACTION_VIEW intent for whichever app
                // handles that scheme, and the WebView is switched to a blank page instead of
                // loading it.
                if ("weixin".equals(parse.getScheme())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                    startActivityForResult(intent, 1);
                    view.loadUrl("about:blank");
                    return true;
                }

                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", extraBean.getReferer());
                view.loadUrl(url, headers);

                return true;
            }
        });


        // The first load needs the header too, because shouldOverrideUrlLoading is not called for
        // a loadUrl made by the app itself.
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", extraBean.getReferer());
        mWebView.loadUrl(extraBean.getMweb_url(), headers);

        // 8s后仍未关闭则提示支付失败并关闭
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If onPause has already finished the page, the timer does nothing; otherwise it
                // toasts a string resource and finishes.
                if (!isFinish) {
                    ToastUtil.showToast(WeChatWebPayActivity.this, getString(2131427582));
                    WeChatWebPayActivity.this.finish();
                    isFinish = true;
                }
            }
        }, 8000);
    }

    /**
     * 每次回到该页面时回调 onPayFail(8000)，让用户可以重新支付
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A resume after the page was left (isFinish, set in onPause) reports code 8000 with empty
        // fields; the first resume after onCreate reports nothing.
        if (isFinish) {
            KSCallbackWrapper.getInstance().onPayFail(8000, "", "","");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause ends the page, including one caused by launching the weixin: intent; the timer
        // then sees isFinish and stays quiet.
        if (!isFinish) {
            WeChatWebPayActivity.this.finish();
            isFinish = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing all DialogManager windows here covers every way the page ends: pause, timer or
        // back.
        DialogManager.closeAllWindows();
    }

}
