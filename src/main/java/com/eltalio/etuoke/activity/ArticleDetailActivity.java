/*
 * Shows one article's detail screen. The article passed in through the launching Intent is first
 * recorded as a browsing-history entry in shared preferences. It is then used to request the full
 * article and its favorite status from the server, and the fetched article replaces mArticle and
 * is handed to the single header adapter in the RecyclerView. The bottom bar handles praise,
 * favorite toggling and comment submission, each as a network call registered through
 * rxAddDisposable. Sharing goes through the header adapter's share listener or a share dialog, and
 * this activity receives the share SDK's callbacks. bindView and setListener use mArticle and the
 * header adapter that initData sets up, so initData has to run first.
 */
package com.eltalio.etuoke.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.ArticleDetailHeaderAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ArticleShareListener;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.dialog.InputDialog;
import com.eltalio.etuoke.dialog.UmengShareDialog;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.ArticleFavorite;
import com.eltalio.etuoke.model.ArticleUpdateAny;
import com.eltalio.etuoke.model.BrowseHistory;
import com.eltalio.etuoke.utils.DialogFragmentUtils;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.utils.SharedPrefsUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity is its own share listener, so every ShareAction built here reports back to the four
 * callbacks at the bottom.
 */
public class ArticleDetailActivity extends BaseActivity implements UMShareListener {
    /**
     * Intent extra key used by both startActivity and initData; the article only arrives if both
     * use the same key.
     */
    private static final String ENTER_DATA = "enter_data";
    /**
     * Section adapters handed to delegateAdapter; only the header adapter is ever added, so the
     * list has one entry.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private ArticleDetailHeaderAdapter mArticleDetailHeaderAdapter;
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.iv_share)
    AppCompatImageView mIvShare;
    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;
    @BindView(R.id.iv_article_comment)
    AppCompatImageView mIvArticleComment;
    @BindView(R.id.iv_article_praise)
    AppCompatImageView mIvArticlePraise;
    @BindView(R.id.iv_article_collection)
    AppCompatImageView mIvArticleCollection;
    @BindView(R.id.lay_comment)
    LinearLayout mLayComment;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyTarget;
    InputDialog mInputDialog;
    UmengShareDialog mUmengShareDialog;

    private Article mArticle;

    /**
     * Browsing history read from preferences as JSON; this screen removes earlier entries for the
     * current file ID and appends the current article at the end.
     */
    private List<BrowseHistory> mBrowserHistory;

    /**
     * Set when the praise request is sent and never cleared here, so later taps on the praise icon
     * send nothing more.
     */
    private boolean isPraise = false;//是否赞过
    /**
     * Follows the server's favorite state: set by fetchArticleFavStatus and flipped only after a
     * successful change, and it chooses the operate value for the next change.
     */
    private boolean isCollection = false;//是否收藏

    /**
     * The Article goes in as a Serializable extra, and initData casts it back from
     * getSerializableExtra under the same key.
     */
    public static void startActivity(Context from, Article article) {
        Intent intent = new Intent(from, ArticleDetailActivity.class);
        intent.putExtra(ENTER_DATA, article);
        from.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        mInputDialog = new InputDialog(this);
        mUmengShareDialog = new UmengShareDialog();
        // With no extra, mArticle keeps its null default.
        Intent intent = getIntent();
        if (intent.hasExtra(ENTER_DATA)) {
            mArticle = (Article) intent.getSerializableExtra(ENTER_DATA);
        }
        layoutManager = new VirtualLayoutManager(mContext);
        mRecyTarget.setLayoutManager(layoutManager);

        // The false flag tells vlayout that sub-adapters do not share item view types, so it keeps
        // their types apart.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyTarget.setAdapter(delegateAdapter);

        adapters = new LinkedList<>();

        mArticleDetailHeaderAdapter = new ArticleDetailHeaderAdapter();
        adapters.add(mArticleDetailHeaderAdapter);

        // The list is handed over only after the header adapter is in it.
        delegateAdapter.setAdapters(adapters);

        // Any exception in the history update, such as bad stored JSON, is caught and ignored, so
        // the screen still opens, just without a new history entry.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<BrowseHistory>>() {
            }.getType();
            // With nothing stored, the null default makes fromJson return null, which the check
            // below turns into an empty list.
            mBrowserHistory = gson.fromJson(SharedPrefsUtils.getPrefString(this, "my_history_1", MODE_PRIVATE, "key_my_history_1", null), type);
            if (EmptyUtils.isEmpty(mBrowserHistory)) {
                mBrowserHistory = new ArrayList<>();
            }
            String title = mArticle.getTitle();
            // Removes every earlier entry for this file ID so the article is listed once. If the
            // passed-in title is null, the title of a removed entry is kept. Example: history
            // [A(5), B(7)] and opening file 5 with a null title gives [B(7), A(5)], with A's old
            // title.
            Iterator<BrowseHistory> iterator = mBrowserHistory.iterator();
            while (iterator.hasNext()) {
                BrowseHistory history = iterator.next();
                if (history.getFieldID() == mArticle.getFileID()) {
                    if (title == null) title = history.getTitle();
                    iterator.remove();
                }
            }
            // Appending and then writing the whole list back keeps the latest visit last.
            mBrowserHistory.add(new BrowseHistory(mArticle.getFileID(), title));
            SharedPrefsUtils.setPrefString(this, "my_history_1", MODE_PRIVATE, "key_my_history_1", GsonUtils.toJson(mBrowserHistory));
        } catch (Exception e) {
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        //请求文章
        fetchArticleDetail();
        //请求文章收藏状态
        fetchArticleFavStatus();
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);
        clickView(mIvShare);
        clickView(mLayComment);
        clickView(mIvArticleComment);
        clickView(mIvArticlePraise);
        clickView(mIvArticleCollection);
        // Each of the four handlers builds the same web link from the file ID and uses the title
        // as both title and description. Each uses pic1 as the thumbnail, or the launcher icon
        // when pic1 is empty, and they differ only in the target platform.
        mArticleDetailHeaderAdapter.setShareListener(new ArticleShareListener() {
            @Override
            public void onShareWX(Article article) {
                UMWeb web = new UMWeb("http://m.news-portal.example:8001/h5/etkq/news.html?aid=" + article.getFileID());
                web.setTitle(article.getTitle());
                if (EmptyUtils.isNotEmpty(article.getPic1())) {
                    web.setThumb(new UMImage(ArticleDetailActivity.this.mContext, article.getPic1()));
                } else {
                    web.setThumb(new UMImage(ArticleDetailActivity.this.mContext, R.mipmap.ic_launcher));
                }

                web.setDescription(article.getTitle());
                ShareAction shareAction = new ShareAction(ArticleDetailActivity.this);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                shareAction.withMedia(web);
                // Share results return to this activity's listener methods.
                shareAction.setCallback(ArticleDetailActivity.this);
                shareAction.share();
            }

            @Override
            public void onShareWB(Article article) {
                UMWeb web = new UMWeb("http://m.news-portal.example:8001/h5/etkq/news.html?aid=" + article.getFileID());
                web.setTitle(article.getTitle());
                if (EmptyUtils.isNotEmpty(article.getPic1())) {
                    web.setThumb(new UMImage(ArticleDetailActivity.this.mContext, article.getPic1()));
                } else {
                    web.setThumb(new UMImage(ArticleDetailActivity.this.mContext, R.mipmap.ic_launcher));
                }
                web.setDescription(article.getTitle());
                ShareAction shareAction = new ShareAction(ArticleDetailActivity.this);
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                shareAction.withMedia(web);
                shareAction.setCallback(ArticleDetailActivity.this);
                shareAction.share();
            }

            @Override
            public void onShareQQ(Article article) {
                UMWeb web = new UMWeb("http://m.news-portal.example:8001/h5/etkq/news.html?aid=" + article.getFileID());
                web.setTitle(article.getTitle());
                if (EmptyUtils.isNotEmpty(article.getPic1())) {
                    web.setThumb(new UMImage(ArticleDetailActivity.this.mContext, article.getPic1()));
                } else {
                    web.setThumb(new UMImage(ArticleDetailActivity.this.mContext, R.mipmap.ic_launcher));
                }
                web.setDescription(article.getTitle());
                ShareAction shareAction = new ShareAction(ArticleDetailActivity.this);
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                shareAction.withMedia(web);
                shareAction.setCallback(ArticleDetailActivity.this);
                shareAction.share();
            }

            @Override
            public void onShareMoment(Article article) {
                UMWeb web = new UMWeb("http://m.news-portal.example:8001/h5/etkq/news.html?aid=" + article.getFileID());
                web.setTitle(article.getTitle());
                if (EmptyUtils.isNotEmpty(article.getPic1())) {
                    web.setThumb(new UMImage(ArticleDetailActivity.this.mContext, article.getPic1()));
                } else {
                    web.setThumb(new UMImage(ArticleDetailActivity.this.mContext, R.mipmap.ic_launcher));
                }
                web.setDescription(article.getTitle());
                ShareAction shareAction = new ShareAction(ArticleDetailActivity.this);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareAction.withMedia(web);
                shareAction.setCallback(ArticleDetailActivity.this);
                shareAction.share();
            }
        });
        // Empty text only shows a toast; non-empty text is sent by updateComment.
        mInputDialog.setOnTextSendListener(new InputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String txt) {
                if (EmptyUtils.isEmpty(txt)) {
                    ToastUtils.showToast("内容不能为空");
                } else {
                    updateComment(txt);
                }

            }
        });
    }

    /**
     * Without a passed-in article no aid is added, so the request carries only the sort order. On
     * success, the response replaces mArticle, so later share, praise, favorite and comment
     * actions use the server's copy.
     */
    private void fetchArticleDetail() {
        NetParamBuilder builer = new NetParamBuilder();
        if (EmptyUtils.isNotEmpty(mArticle)) {
            builer.addParam("aid", mArticle.getFileID());
        }
        builer.addParam("order", "asc");
        UserApi.createApi()
                .getArticleDetail(builer.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<Article>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class's disposable tracking.
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(Article article) {
                        super.onNext(article);
                        mArticle = article;
                        bindArticleData();
                    }
                });
    }

    /**
     * Pushes the current mArticle into the header adapter; called only when the detail request
     * returns.
     */
    private void bindArticleData() {
        mArticleDetailHeaderAdapter.setData(mArticle);
    }

    @Override
    protected void onLayoutViewClick(View v) {
        super.onLayoutViewClick(v);
        // Dispatches by view identity among the six views registered in setListener.
        if (v == mIvBack) {
            finish();
        } else if (v == mIvShare) {
            // The dialog receives mArticle at click time, so it gets whichever copy is current,
            // passed-in or fetched.
            mUmengShareDialog.setArticle(mArticle);
            DialogFragmentUtils.showDialogFragment(this, getSupportFragmentManager(), mUmengShareDialog);
        } else if (v == mLayComment) {
            mInputDialog.show();
        } else if (v == mIvArticleComment) {
            ToastUtils.showToast("评论列表");
        } else if (v == mIvArticlePraise) {//点赞
            // The request goes out once per screen, while the icon turns filled on every tap,
            // before any server answer.
            if (!isPraise) {
                isPraise = true;
                updateArticlePraise();
            }
            mIvArticlePraise.setImageResource(R.mipmap.icon_article_praise_fill);
        } else if (v == mIvArticleCollection) {//收藏
            // Favoriting needs a logged-in user; without App.sAppUserInfo the login screen opens
            // instead.
            if (EmptyUtils.isNotEmpty(App.sAppUserInfo)) {
                changeArticleFavStatus();
            } else {
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can complete platform interactions that return to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 文章点赞
     */
    private void updateArticlePraise() {
        // The response is not read; isPraise and the filled icon were already set by the click.
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("sid", 9);
        builder.addParam("id", mArticle.getFileID());
        builder.addParam("type", 0);
        builder.addParam("eventType", 2);
        UserApi.createApi()
                .updateArticleAny(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<ArticleUpdateAny>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(ArticleUpdateAny articleUpdateAny) {
                        super.onNext(articleUpdateAny);
                    }
                });
    }

    /**
     * 获取文章收藏状态
     */
    private void fetchArticleFavStatus() {
        NetParamBuilder builder = new NetParamBuilder();
        // Uses the passed-in article's file ID, because this runs right after the detail request
        // starts, before any response.
        builder.addParam("aid", mArticle.getFileID());
        UserApi.createApi()
                .articleFavoriteStatus(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<ArticleFavorite>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(ArticleFavorite articleFavorite) {
                        super.onNext(articleFavorite);
                        isCollection = articleFavorite.isFavorite();
                        bindCollectionStatus();
                    }
                });
    }

    /**
     * 改变收藏状态
     */
    private void changeArticleFavStatus() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("aid", mArticle.getFileID());
        // The operate value comes from the current state: 0 while favorited, 1 while not.
        if (isCollection) {
            builder.addParam("operate", 0);
        } else {
            builder.addParam("operate", 1);
        }
        UserApi.createApi()
                .changeArticleFavStatus(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<ArticleFavorite>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(ArticleFavorite articleFavorite) {
                        super.onNext(articleFavorite);
                        // The flag and icon change only when the server reports success; otherwise
                        // they stay as they were.
                        if (articleFavorite.isSuccess()) {
                            isCollection = !isCollection;
                            bindCollectionStatus();
                        }
                    }
                });
    }

    /**
     * 评论文章
     */
    private void updateComment(String content) {
        // Nothing is sent without an article; the user name is added only when a user is logged
        // in.
        if (EmptyUtils.isNotEmpty(this.mArticle)) {
            NetParamBuilder builder = new NetParamBuilder();
            builder.addParam("rootID", mArticle.getFileID());
            builder.addParam("content", content);
            if (EmptyUtils.isNotEmpty(App.sAppUserInfo)) {
                builder.addParam("userName", App.sAppUserInfo.getNickName());
            }
            // Every comment sent from here has parentID -1 and uses the article's file ID as
            // rootID.
            builder.addParam("parentID", -1);
            builder.addParam("topic", mArticle.getTitle());
            builder.addParam("sid", 9);
            builder.addParam("type", 1);
            UserApi.createApi()
                    .updateArticleComment(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallback<ArticleUpdateAny>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            rxAddDisposable(d);
                        }

                        @Override
                        public void onNext(ArticleUpdateAny articleUpdateAny) {
                            super.onNext(articleUpdateAny);
                            // Only success shows a toast; other outcomes pass silently.
                            if (articleUpdateAny.isSuccess()) {
                                ToastUtils.showToast("评论已提交");
                            }
                        }
                    });
        }
    }

    /**
     * Sets the favorite icon from isCollection; both the status fetch and a successful toggle call
     * it.
     */
    private void bindCollectionStatus() {
        if (isCollection) {//已经收藏
            mIvArticleCollection.setImageResource(R.mipmap.icon_article_collection_fill);
        } else {//未收藏
            mIvArticleCollection.setImageResource(R.mipmap.icon_article_collection);
        }
    }

    /**
     * Start, result, error and cancel callbacks are all empty, so no share feedback is shown.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
