/*
 * Builds one scrolling local-news page from six stacked sections (banner, quick navigation, a
 * three-article block, a micro-video header and list, and the main article list) and fills them
 * from the network. The BaseArticle given to newInstance supplies the banner items and the column
 * id for article requests. A refresh resets paging, then starts separate requests for quick
 * navigation, the first article page and the micro-video list. Load-more fetches the next article
 * page using rowNumber and the file id of the last shown article. Each response is handled on the
 * main thread, and its subscription is registered through rxAddDisposable.
 */
package com.eltalio.etuoke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.ArticleDetailActivity;
import com.eltalio.etuoke.activity.MicroVideoActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.activity.RadioActivity;
import com.eltalio.etuoke.activity.TvPlayerActivity;
import com.eltalio.etuoke.adapter.LocalNewsArticleAdapter;
import com.eltalio.etuoke.adapter.LocalNewsBannerAdapter;
import com.eltalio.etuoke.adapter.LocalNewsMicroVideoAdapter;
import com.eltalio.etuoke.adapter.LocalNewsMicroVideoConstAdapter;
import com.eltalio.etuoke.adapter.LocalNewsQuickNavAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ArticleClickListener;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.model.BaseColumn;
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.utils.WXLaunchMiniUtil;
import com.liukuais.lkuilib.widget.swipetoloadlayout.OnLoadMoreListener;
import com.liukuais.lkuilib.widget.swipetoloadlayout.OnRefreshListener;
import com.liukuais.lkuilib.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.zhangqie.zqvideolibrary.ZQVideoPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LocalNewsFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle key that newInstance writes the entry BaseArticle under and initData reads it back
     * from.
     */
    private static final String ENTER_DATA = "enter_data";
    @BindView(R.id.swipe_target)
    RecyclerView mRecyTarget;
    @BindView(R.id.lk_ui_swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Section adapters in display order; the DelegateAdapter stacks them top to bottom in the
     * order they were added.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Page index of the next article request; 0 means the first page, and it advances only when a
     * response is taken to have more pages.
     */
    private int rowNumber = 0;
    /**
     * Whether the last article page held more than 15 items.
     */
    private boolean hasMore = false;

    LocalNewsQuickNavAdapter mLocalNewsQuickNavAdapter;
    LocalNewsBannerAdapter mLocalNewsBannerAdapter;
    LocalNewsArticleAdapter mLocalNewsThreeArticleAdapter, mLocalNewsArticleAdapter;
    LocalNewsMicroVideoConstAdapter mLocalNewsMicroVideoConstAdapter;
    LocalNewsMicroVideoAdapter mLocalNewsMicroVideoAdapter;
    /**
     * Entry data from the arguments. Its list fills the banner and is filtered out of the first
     * article page, and its column id scopes every article request.
     */
    private BaseArticle mBaseArticle;


    /**
     * Create the fragment through this factory, because initData reads the BaseArticle back from
     * these arguments.
     */
    public static LocalNewsFragment newInstance(BaseArticle baseArticle) {
        LocalNewsFragment fragment = new LocalNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ENTER_DATA, baseArticle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The arguments must have been set by newInstance, because getArguments() is dereferenced
        // directly.
        mBaseArticle = (BaseArticle) getArguments().getSerializable(ENTER_DATA);
        layoutManager = new VirtualLayoutManager(mContext);
        mRecyTarget.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyTarget.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
        mLocalNewsBannerAdapter = new LocalNewsBannerAdapter();
        mLocalNewsQuickNavAdapter = new LocalNewsQuickNavAdapter();
        mLocalNewsThreeArticleAdapter = new LocalNewsArticleAdapter();
        mLocalNewsMicroVideoConstAdapter = new LocalNewsMicroVideoConstAdapter();
        mLocalNewsMicroVideoAdapter = new LocalNewsMicroVideoAdapter(mContext);
        mLocalNewsArticleAdapter = new LocalNewsArticleAdapter();
        // The add order here is the on-screen order, so a new section must be added at the
        // matching position.
        adapters.add(mLocalNewsBannerAdapter);
        adapters.add(mLocalNewsQuickNavAdapter);
        adapters.add(mLocalNewsThreeArticleAdapter);
        adapters.add(mLocalNewsMicroVideoConstAdapter);
        adapters.add(mLocalNewsMicroVideoAdapter);
        adapters.add(mLocalNewsArticleAdapter);
        delegateAdapter.setAdapters(adapters);

        // The banner is filled once from the entry data, and no refresh changes it.
        mLocalNewsBannerAdapter.setData(mBaseArticle.getList());
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Posted to the layout's message queue so setRefreshing runs after the view is laid out,
        // not during binding.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void onChangeToShow() {
        super.onChangeToShow();
        // The same deferred refresh runs each time the fragment becomes visible again.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_local_news;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Clicks in the banner, the three-article block and the main list all open the same
        // article detail screen.
        mLocalNewsBannerAdapter.setListener(new ArticleClickListener() {
            @Override
            public void onArticleClick(Article article) {
                ArticleDetailActivity.startActivity(mContext, article);
            }
        });
        mLocalNewsArticleAdapter.setListener(new ArticleClickListener() {
            @Override
            public void onArticleClick(Article article) {
                ArticleDetailActivity.startActivity(mContext, article);
            }
        });
        mLocalNewsThreeArticleAdapter.setListener(new ArticleClickListener() {
            @Override
            public void onArticleClick(Article article) {
                ArticleDetailActivity.startActivity(mContext, article);
            }
        });
        mLocalNewsQuickNavAdapter.setListener(new LocalNewsQuickNavAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Column column) {
                // Items are dispatched by exact full-column title. Two titles open their link URL
                // in a web view, the others start the TV, mini-program or radio screens, and any
                // other title does nothing.
                if (column.getFullColumn().equals("VR全景") || column.getFullColumn().equals("读报纸")) {
                    NormalWebViewActivity.startActivity(mContext, column.getLinkUrl());
                } else if (column.getFullColumn().equals("看电视")) {
                    Intent intent = new Intent(mContext, TvPlayerActivity.class);
                    startActivity(intent);
                } else if (column.getFullColumn().equals("文明实践")) {
                    // All of the launcher's fields are set before sendReq, which builds the
                    // request from them.
                    WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil(mActivity);
                    wxLaunchMiniUtil.appId = "YOUR_WECHAT_APP_ID";
                    wxLaunchMiniUtil.userName = "YOUR_MINI_PROGRAM_ID";
                    wxLaunchMiniUtil.path = "pages/home/home";
                    wxLaunchMiniUtil.miniprogramType = "0";
                    wxLaunchMiniUtil.sendReq();
                } else if (column.getFullColumn().equals("听广播")) {
                    Intent intent = new Intent(mContext, RadioActivity.class);
                    startActivity(intent);
                }
            }
        });
        mLocalNewsMicroVideoAdapter.setListener(new LocalNewsMicroVideoAdapter.NewsMicroVideoListener() {
            @Override
            public void setItemClick(int position) {
                Intent intent = new Intent(mContext, MicroVideoActivity.class);
                // Passes the adapter's list for the tapped position together with the position
                // itself; the cast requires that list to be Serializable.
                intent.putExtra("enter_data", (Serializable) mLocalNewsMicroVideoAdapter.getAfterCurList(position));
                intent.putExtra("enter_position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player so list videos do not keep playing after the fragment pauses.
        ZQVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onLoadMore() {
        fetchArticleList();
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setEmptyViewShow(false);
        // Quick navigation is fetched only when the global column tree is loaded and has a column
        // with the quick-nav name; the first match wins.
        if (EmptyUtils.isNotEmpty(App.sAllBaseColumn)) {
            for (Column column : App.sAllBaseColumn.getColumns()) {
                if (column.getColumnName().equals("快捷导航")) {
                    fetchQuickNav(column);
                    break;
                }
            }
        }
        // Reset before fetchArticleList, so the request is built as a first page without
        // lastFileID and its response replaces the lists instead of appending.
        rowNumber = 0;
        fetchArticleList();
        fetchMicroVideoList();

    }

    /**
     * Loads the micro-video section from a fixed column id and type, independent of the entry
     * column.
     */
    private void fetchMicroVideoList() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", 835);
        builder.addParam("type", 2);
        UserApi.createApi().getSubColumns(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseArticle baseArticle) {
                        super.onNext(baseArticle);
                        mLocalNewsMicroVideoAdapter.setData(baseArticle.getArticles());
                    }
                });
    }

    private void fetchArticleList() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", mBaseArticle.getColumn().getColumnID());
        builder.addParam("rowNumber", rowNumber);
        // Later pages anchor on the file id of the last item in the main list adapter, so that
        // adapter must be non-empty whenever rowNumber is above 0.
        if (rowNumber != 0) {
            builder.addParam("lastFileID", mLocalNewsArticleAdapter.getLastData().getFileID());
        }
        // Captured before the request, because onNext may increment rowNumber; it decides on
        // arrival whether the response replaces or appends.
        final boolean firstPage = rowNumber == 0;
        UserApi.createApi().getArticleList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseArticle response) {
                        super.onNext(response);
                        // Logs the entry data as JSON on every page response.
                        Log.e("Dev", GsonUtils.toJson(mBaseArticle));
                        // More than 15 items means a further page exists. For 16 items rowNumber
                        // goes from 0 to 1 and load-more stays on; for exactly 15, load-more is
                        // switched off and rowNumber stays.
                        if (response.getList().size() > 15) {
                            hasMore = true;
                            rowNumber++;
                            mSwipeToLoadLayout.setLoadMoreEnabled(true);
                        } else {
                            hasMore = false;
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                        }
                        if (firstPage){
                            // Works on a copy so the response list itself is left unchanged.
                            List<Article> articles = new ArrayList<>();
                            articles.addAll(response.getList());
                            // drop articles already shown in the banner
                            for (Article article : mBaseArticle.getList()) {
                                for (Article article1 : articles) {
                                    // Removing inside the for-each works only because the inner
                                    // loop breaks at once; continuing would make the ArrayList
                                    // iterator throw ConcurrentModificationException. Each banner
                                    // article removes at most one match.
                                    if (article.getFileID() == article1.getFileID()){
                                        articles.remove(article1);
                                        break;
                                    }
                                }
                            }
                            // If every article was a banner duplicate, neither list adapter is
                            // updated and both keep their previous contents.
                            if (!articles.isEmpty()){
                                List<Article> threeArticles = new ArrayList<>();
                                // Splits the filtered list: up to the first three go to the
                                // three-article block and the rest to the main list, so 10
                                // articles give 3 and 7, and 2 give 2 and 0.
                                for (int i = 0; i < 3 && i < articles.size(); i++){
                                    threeArticles.add(articles.get(i));
                                }
                                mLocalNewsThreeArticleAdapter.setData(threeArticles);
                                List<Article> otherArticles = new ArrayList<>();
                                for (int i = threeArticles.size(); i < articles.size(); i++){
                                    otherArticles.add(articles.get(i));
                                }
                                mLocalNewsArticleAdapter.setData(otherArticles);
                            }
                        }else{
                            // Later pages are appended as received, without the banner filtering
                            // done on the first page.
                            mLocalNewsArticleAdapter.addData(response.getList());
                        }
                        mSwipeToLoadLayout.setEmptyViewShow(false);
                    }
                });
    }


    /**
     * Fills the quick-navigation section from the child columns of the given column, requested in
     * ascending order.
     */
    private void fetchQuickNav(Column data) {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", data.getColumnID());
        builder.addParam("order", "asc");
        UserApi.createApi().getColumnList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseColumn>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseColumn baseColumn) {
                        super.onNext(baseColumn);
                        mLocalNewsQuickNavAdapter.setColumnList(baseColumn.getColumns());
                    }
                });
    }
}
