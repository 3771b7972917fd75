/*
 * Shows a paged article list for one column, whose id arrives as an int extra under ENTER_DATA.
 * Pull-to-refresh resets rowNumber to 0 and reloads. Load-more, triggered by the layout or by
 * scrolling to the bottom, fetches the next rowNumber while hasMore holds. The first page replaces
 * the adapter data and sets the title from the response's column, later pages append, and tapping
 * an article opens its URL in the web view activity.
 */
package com.eltalio.etuoke.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.ArticleAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;
import com.liukuais.lkuilib.widget.swipetoloadlayout.OnLoadMoreListener;
import com.liukuais.lkuilib.widget.swipetoloadlayout.OnRefreshListener;
import com.liukuais.lkuilib.widget.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MediaArticleListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Intent extra key for the int column id; MediaListActivity sets it.
     */
    public static final String ENTER_DATA = "enter_data";

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyTarget;

    @BindView(R.id.lk_ui_swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    ArticleAdapter mArticleAdapter;
    /**
     * Column to list; it stays 0 when the extra is missing.
     */
    private int mColumnID;
    /**
     * Page index sent to the server, starting at 0; it advances only after a response with more
     * than 15 items.
     */
    private int rowNumber = 0;
    /**
     * Whether another page may exist; onLoadMore skips the request when it is false.
     */
    private boolean hasMore = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_media_article_list;
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();

        if (intent.hasExtra(ENTER_DATA)) {
            mColumnID = intent.getIntExtra(ENTER_DATA, 0);
        }

        mArticleAdapter = new ArticleAdapter();
        mRecyTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyTarget.setAdapter(mArticleAdapter);
    }

    @Override
    protected void bindView() {
        super.bindView();

        // Posted so it runs after the layout is attached. No other startup code here calls
        // fetchArticleList, so the first page depends on this refresh state reaching onRefresh.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mArticleAdapter.setItemClick(new RecyclerViewOnItemClickListener<Article>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder baseHolder, Article article) {
                NormalWebViewActivity.startActivity(mContext, article.getArticleUrl());
            }
        });

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // Trigger load-more once scrolling stops at the end of the list
        mRecyTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only after scrolling settles; canScrollVertically(1) being false means
                // the bottom of the list is reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        mSwipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });

        clickView(mIvBack);
    }

    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        if (view == mIvBack) {
            finish();
        }
    }

    private void fetchArticleList() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", mColumnID);
        builder.addParam("rowNumber", rowNumber);

        if (rowNumber != 0) {
            Log.e("DevTrace", "最后的位置：" + mArticleAdapter.getLastData().getFileID());
        }

        UserApi.createApi()
                .getArticleList(builder.build())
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

                        // Page 0 replaces the list and sets the title; later pages append.
                        if (rowNumber == 0) {
                            mArticleAdapter.setData(baseArticle.getList());
                            mTvTitle.setText(baseArticle.getColumn().getColumnName());
                        } else {
                            mArticleAdapter.addData(baseArticle.getList());
                        }

                        // More than 15 items counts as a full page. For example, 20 items move
                        // rowNumber from 0 to 1 with hasMore true, while exactly 15 or fewer set
                        // hasMore false and leave rowNumber unchanged.
                        if (baseArticle.getList().size() > 15) {
                            hasMore = true;
                            rowNumber++;
                        } else {
                            hasMore = false;
                        }

                        mSwipeToLoadLayout.setEmptyViewShow(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting the page first makes the response replace the list rather than append to it.
        rowNumber = 0;
        fetchArticleList();
    }

    @Override
    public void onLoadMore() {
        if (hasMore) {
            fetchArticleList();
        } else {
            // With no more pages it only hides the empty view and sends no request.
            mSwipeToLoadLayout.setEmptyViewShow(false);
        }
    }
}
