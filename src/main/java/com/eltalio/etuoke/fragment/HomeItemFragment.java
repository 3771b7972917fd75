/*
 * Shows a pull-to-refresh, load-more list of articles for the column carried in the BaseArticle
 * argument. initData reads that argument and sets up the list, and bindView puts the swipe layout
 * into its refreshing state. Every refresh or load-more funnels into fetchArticleList. rowNumber
 * is the shared paging cursor: a refresh resets it to 0, and a response with more than 15 items
 * advances it. Type-3 articles open in a web view and all others in the detail screen. Pausing
 * releases all video players.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.ArticleDetailActivity;
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.adapter.LocalNewsArticleAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ArticleClickListener;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.utils.GsonUtils;
import com.liukuais.lkuilib.widget.swipetoloadlayout.OnLoadMoreListener;
import com.liukuais.lkuilib.widget.swipetoloadlayout.OnRefreshListener;
import com.liukuais.lkuilib.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.zhangqie.zqvideolibrary.ZQVideoPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

public class HomeItemFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_target)
    RecyclerView mRecyTarget;
    @BindView(R.id.lk_ui_swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    LocalNewsArticleAdapter mLocalNewsArticleAdapter;
    /**
     * Page cursor sent with each request. The value 0 marks the first page, whose response
     * replaces the list instead of appending to it.
     */
    private int rowNumber = 0;
    private boolean hasMore = false;
    private static final String ENTER_DATA = "enter_data";

    private List<DelegateAdapter.Adapter> adapters;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private BaseArticle mBaseArticle;

    public static HomeItemFragment newInstance(BaseArticle baseArticle) {
        HomeItemFragment homeItemFragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTER_DATA, baseArticle);
        homeItemFragment.setArguments(bundle);
        return homeItemFragment;
    }


    @Override
    protected void initData() {
        super.initData();
        // Must be supplied by newInstance, because fetchArticleList reads this argument's column
        // ID on every request.
        mBaseArticle = (BaseArticle) getArguments().getSerializable(ENTER_DATA);
        layoutManager = new VirtualLayoutManager(mContext);
        mRecyTarget.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyTarget.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
        mLocalNewsArticleAdapter = new LocalNewsArticleAdapter();
        adapters.add(mLocalNewsArticleAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Posted, so the refreshing state is set only after the layout has been attached to the
        // view hierarchy.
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
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mRecyTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });

        mLocalNewsArticleAdapter.setListener(new ArticleClickListener() {
            @Override
            public void onArticleClick(Article article) {
                Log.e("Tovin", GsonUtils.toJson(article));
                // Article type 3 is opened by its URL in a web view. Every other type goes to the
                // native detail screen.
                if (3 == article.getArticleType()) {
                    NormalWebViewActivity.startActivity(mContext, article.getArticleUrl());
                } else {
                    ArticleDetailActivity.startActivity(mContext, article);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_local_news;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player when the fragment pauses, so a video started from a list
        // item does not keep playing behind other screens.
        ZQVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onLoadMore() {
        fetchArticleList();
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor turns the next request into a first-page request: no lastFileID is
        // sent, and the response replaces the list.
        this.rowNumber = 0;
        fetchArticleList();
    }

    private void fetchArticleList() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", mBaseArticle.getColumn().getColumnID());
        builder.addParam("rowNumber", rowNumber);
        // Later pages also send the file ID of the adapter's last item, which requires the adapter
        // to hold at least one item.
        if (rowNumber != 0) {
            builder.addParam("lastFileID", mLocalNewsArticleAdapter.getLastData().getFileID());
        }
        // remember the requested page, rowNumber is advanced before the data is applied
        final boolean firstPage = rowNumber == 0;
        UserApi.createApi()
                .getArticleList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        HomeItemFragment.this.rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseArticle baseArticle) {
                        super.onNext(baseArticle);
                        // A page of more than 15 items counts as full. For example, 16 items set
                        // hasMore and move rowNumber from 0 to 1, while 15 or fewer leave
                        // rowNumber where it was.
                        if (baseArticle.getList().size() > 15) {
                            hasMore = true;
                            rowNumber++;
                        } else {
                            hasMore = false;
                        }
                        // Traced: a refresh sends rowNumber 0 and gets 16 items back. rowNumber
                        // becomes 1, but firstPage is still true, so the list is replaced, not
                        // appended.
                        if (firstPage) {
                            mLocalNewsArticleAdapter.setData(baseArticle.getList());
                        } else {
                            mLocalNewsArticleAdapter.addData(baseArticle.getList());
                        }
                        // Hides the layout's empty view once data arrives. onComplete does the
                        // same, so the empty view is hidden even when no onNext call came.
                        mSwipeToLoadLayout.setEmptyViewShow(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mSwipeToLoadLayout.setEmptyViewShow(false);

                    }
                });
    }


}
