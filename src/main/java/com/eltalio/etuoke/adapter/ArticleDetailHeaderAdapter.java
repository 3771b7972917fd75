/*
 * Shows a single header row at the top of an article detail screen inside a vlayout
 * DelegateAdapter: the title, the publish time, the HTML body in a web view and four share areas.
 * setData stores the article and refreshes the row. onBindViewHolder loads the body with a script
 * appended that stretches images and videos to full width, and wires the share areas to the
 * listener from setShareListener. The holder sets up the web view once. It turns JavaScript on,
 * injects a style after each page load that forces a custom font on all text, and intercepts the
 * request for that font so the file is served from app assets.
 */
package com.eltalio.etuoke.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.callback.ArticleShareListener;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import im.delight.android.webview.AdvancedWebView;

import java.io.IOException;

/**
 * 新闻详情顶部适配器
 */
public class ArticleDetailHeaderAdapter extends DelegateAdapter.Adapter<ArticleDetailHeaderAdapter.ArticleDetailHeaderHolder> {
    /**
     * Stays null until setData is called. While it is null, binding leaves every view in the row
     * untouched.
     */
    private Article mArticle;
    /**
     * Must be set before the row is bound, or the share areas get no click handlers.
     */
    private ArticleShareListener mShareListener;


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    @Override
    public ArticleDetailHeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ArticleDetailHeaderHolder headerHolder = new ArticleDetailHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_article_detail_header, parent, false));
        return headerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleDetailHeaderHolder holder, int position) {
        if (EmptyUtils.isNotEmpty(mArticle)){
            // The script comes after the body in the same document, so it sees every img and video
            // tag. It sets width 100% and height auto on each, which scales media to the web view
            // width and keeps the aspect ratio. No base URL is given.
            holder.web_view.loadDataWithBaseURL(null, mArticle.getContent() + "<script type=\"text/javascript\">"
                    +"var imgs = document.getElementsByTagName('img');"
                    +"for(var i = 0; i<imgs.length; i++){"
                    +"imgs[i].style.width = '100%';"
                    +"imgs[i].style.height = 'auto';"
                    +"}"
                    +"var videos = document.getElementsByTagName('video');"
                    +"for(var i = 0; i<videos.length; i++){"
                    +"videos[i].style.width = '100%';"
                    +"videos[i].style.height = 'auto';"
                    +"}"
                    +"</script>", "text/html", "UTF-8", null);
            holder.tv_time.setText(mArticle.getPublishTime());
            holder.tv_title.setText(mArticle.getTitle());
            // Share handlers are attached only if a listener exists at bind time. Each handler
            // reads mArticle when it is clicked, so after a later setData it reports the new
            // article.
            if (mShareListener != null){
                holder.lay_share_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mShareListener.onShareQQ(mArticle);
                    }
                });
                holder.lay_share_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mShareListener.onShareWX(mArticle);
                    }
                });
                holder.lay_share_weibo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mShareListener.onShareWB(mArticle);
                    }
                });
                holder.lay_share_moment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mShareListener.onShareMoment(mArticle);
                    }
                });
            }
        }
    }

    /**
     * 为顶部适配器添加数据
     * @param article
     */
    public void setData(Article article){
        mArticle = article;
        // Rebinds the single row, which reloads the web view and attaches the share handlers
        // again.
        notifyDataSetChanged();
    }

    public void setShareListener(ArticleShareListener shareListener){
        mShareListener = shareListener;
    }

    @Override
    public int getItemCount() {
        // Always one row, even before setData is called. Until then the row shows the layout's own
        // defaults.
        return 1;
    }




    /**
     * Holds the header views bound by ButterKnife and configures the web view once, when the
     * holder is created.
     */
    static class ArticleDetailHeaderHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        CustomTextView tv_title;
        @BindView(R.id.tv_time)
        CustomTextView tv_time;
        @BindView(R.id.web_view)
        AdvancedWebView web_view;
        @BindView(R.id.lay_share_qq)
        RelativeLayout lay_share_qq;
        @BindView(R.id.lay_share_weibo)
        RelativeLayout lay_share_weibo;
        @BindView(R.id.lay_share_wechat)
        RelativeLayout lay_share_wechat;
        @BindView(R.id.lay_share_moment)
        RelativeLayout lay_share_moment;
        public ArticleDetailHeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            WebSettings settings = web_view.getSettings();
            // Uses cached resources whenever they are available, even if expired, and goes to the
            // network only otherwise.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // JavaScript must be enabled, or neither the appended media script nor the injected
            // font style will run.
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
            web_view.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // After each page load, adds a style tag to head that declares a font face
                    // whose source names FZBIAOYSK.ttf. The style forces that font on every
                    // element with !important and also sets it on body. The font request it
                    // triggers is caught in shouldInterceptRequest below.
                    view.loadUrl("javascript:!function(){s=document.createElement('style');s.innerHTML=\"@font-face{font-family:myhyqh;src:url('****/fonts/FZBIAOYSK.ttf');}*{font-family:myhyqh !important;}\";document.getElementsByTagName('head')[0].appendChild(s);document.getElementsByTagName('body')[0].style.fontFamily = \"myhyqh\";}()");
                    super.onPageFinished(view, url);
                }

                @Nullable
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // Starts from the default response, which lets the web view load the URL
                    // itself unless it is replaced below.
                    WebResourceResponse response = super.shouldInterceptRequest(view, url);
                    Log.i("webview", "load intercept request:" + url);
                    // Any URL containing the font file name is answered with the asset
                    // fonts/FZBIAOYSK.ttf, whatever host the URL names. If the asset cannot be
                    // opened, the stack trace is printed and the default response is returned.
                    if (url != null && url.contains("FZBIAOYSK.ttf")) {
                        try {
                            response = new WebResourceResponse("application/x-font-ttf", "UTF8",  view.getContext().getAssets().open("fonts/FZBIAOYSK.ttf"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return response;
                }
            });
            web_view.setWebChromeClient(new WebChromeClient());
        }
    }
}
