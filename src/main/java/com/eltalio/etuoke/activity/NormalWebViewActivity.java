/*
 * Shows one web page in an AdvancedWebView, with the URL taken from the launching Intent. The
 * static startActivity puts the URL under DATA_URL, and initData reads it back and loads it.
 * JavaScript alerts are shown as a native dialog. The system back key and the back icon both go
 * back through web history first and leave the screen only when there is no earlier page.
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
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import im.delight.android.webview.AdvancedWebView;

public class NormalWebViewActivity extends BaseActivity {

    /**
     * Intent extra key shared by startActivity and initData.
     */
    private static final String DATA_URL = "data_url";
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;
    @BindView(R.id.webView)
    AdvancedWebView mNormalWebView;
    private String mUrl;
    private String InterceptorUrl="";


    /**
     * Launches this screen with dataUrl stored under DATA_URL; initData loads nothing if it is
     * null or empty.
     */
    public static void startActivity(Context mContext, String dataUrl) {
        Intent mIntent = new Intent(mContext, NormalWebViewActivity.class);
        mIntent.putExtra(DATA_URL, dataUrl);
        mContext.startActivity(mIntent);
    }

    @Override
    protected int getContentView() {

        return R.layout.activity_normal_web_view;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra(DATA_URL);
        }
        // Loading and the settings below only happen for a non-empty URL; the clients are
        // installed either way.
        if (!TextUtils.isEmpty(mUrl)) {
            mNormalWebView.loadUrl(mUrl);
            WebSettings settings = mNormalWebView.getSettings();
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存，没有缓存时再走网络
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Pages loaded from file URLs may not read other file or cross-origin content.
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        mNormalWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (EmptyUtils.isNotEmpty(view.getTitle())) {
                    view.getTitle().startsWith("http");
                }
            }
        });

        mNormalWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The page's alert text is shown in a dialog that only the confirm button can
                // close.
                new AlertDialog.Builder(mContext).setMessage(message)
                                                 .setCancelable(false)
                                                 .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {
                                                         // Cancelling the JsResult releases the waiting
                                                         // script when the dialog is closed.
                                                         result.cancel();
                                                         dialog.dismiss();
                                                     }
                                                 })
                                                 .show();
                // Returning true tells the WebView the alert was handled, so it shows no dialog of
                // its own.
                return true;
            }
        });

        mNormalWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url,
                                        String userAgent,
                                        String contentDisposition,
                                        String mimetype,
                                        long contentLength) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves the screen only at its first
        // page.
        if (mNormalWebView.canGoBack()) {
            mNormalWebView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);
    }

    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        if (view == mIvBack) {
            // The back icon follows the same rule as the system back key.
            if (mNormalWebView.canGoBack()) {
                mNormalWebView.goBack();
            }else{
                // Calls the base class's onBackPressed, skipping this class's override, whose
                // history check was already done here.
                super.onBackPressed();
            }
        }
    }
}
