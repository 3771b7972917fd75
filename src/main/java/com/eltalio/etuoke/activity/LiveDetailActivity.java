/*
 * Shows a live item's page in a web view, loading the article URL passed in the launching Intent.
 * The back arrow and system back both step back through web history before leaving. The share
 * button opens the share dialog for the same article. JavaScript and script-opened windows are
 * enabled, cross-file access from file URLs is off, and a cached copy is used before the network.
 * Page alerts appear as a native dialog that can only be closed with its button.
 */
package com.eltalio.etuoke.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.dialog.UmengShareDialog;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.DialogFragmentUtils;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import im.delight.android.webview.AdvancedWebView;

public class LiveDetailActivity extends BaseActivity {
    private static final String ENTER_DATA = "enter_data";
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;
    @BindView(R.id.webView)
    AdvancedWebView mNormalWebView;
    @BindView(R.id.iv_share)
    AppCompatImageView mIvShare;
    UmengShareDialog mUmengShareDialog;

    private Article mArticle;

    public static void startActivity(Context from, Article inData) {
        Intent intent = new Intent(from, LiveDetailActivity.class);
        intent.putExtra(ENTER_DATA, inData);
        from.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        mUmengShareDialog = new UmengShareDialog();
        Intent intent = getIntent();
        if (intent.hasExtra(ENTER_DATA)) {
            mArticle = (Article) intent.getSerializableExtra(ENTER_DATA);
        }
        // The page is loaded and the settings applied only when the article has a URL; otherwise
        // the web view loads nothing.
        if (!TextUtils.isEmpty(mArticle.getArticleUrl())) {
            mNormalWebView.loadUrl(mArticle.getArticleUrl());
            WebSettings webSettings = mNormalWebView.getSettings();
            // Uses any cached copy, even an expired one, and goes to the network only when there
            // is none.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//缓存
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Pages from file URLs may not read other files or other origins.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        }
        mNormalWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView,
                                                    WebResourceRequest request) {
                // Deferring to the default lets every link load inside this web view.
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                // No request is intercepted; the default response is used.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (EmptyUtils.isNotEmpty(view.getTitle())) {
                    String title = view.getTitle();
                    if (title.startsWith("http")) {

                    }
                }

            }

        });
        mNormalWebView.setWebChromeClient(new WebChromeClient() {

            // Returning true tells the web view the alert is handled here; the dialog cannot be
            // dismissed by tapping outside it.
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {

                new AlertDialog.Builder(LiveDetailActivity.this.mContext)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Cancelling the result releases the page script that is
                                        // waiting on the alert.
                                        result.cancel();
                                        dialog.dismiss();
                                    }
                                }).show();
                return true;
            }
        });
        mNormalWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
            }

        });
    }

    @Override
    public void onBackPressed() {
        // System back walks back through the web history first and closes the activity only when
        // there is none.
        if (mNormalWebView.canGoBack()) {
            mNormalWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void bindView() {
        super.bindView();

    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);
        clickView(mIvShare);
    }

    @Override
    protected void onLayoutViewClick(View v) {
        super.onLayoutViewClick(v);
        if (v == mIvBack) {
            // Mirrors system back; it calls the superclass onBackPressed directly because the
            // web-history check is already done here.
            if (mNormalWebView.canGoBack()) {
                mNormalWebView.goBack();
            } else {
                super.onBackPressed();
            }
        } else if (v == mIvShare) {
            // The dialog gets the article that was passed in, the same one whose URL is shown.
            mUmengShareDialog.setArticle(mArticle);
            DialogFragmentUtils.showDialogFragment(this, getSupportFragmentManager(), mUmengShareDialog);
        }
    }
}
