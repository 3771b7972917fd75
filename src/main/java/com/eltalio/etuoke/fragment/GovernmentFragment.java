/*
 * Shows one scrolling list built from four stacked sections: a header, a grid of sub-columns, a
 * second header and an article list. bindData builds the sections and starts two independent
 * network requests that fill the grid and the articles. Each request looks up a column ID by a
 * fixed name in the shared App.sAllBaseColumn and sends it as cid. Tapping a sub-column opens its
 * link in a web view, and tapping an article opens its detail screen. setListener uses adapters
 * created in bindData, so bindData has to run first.
 */
package com.eltalio.etuoke.fragment;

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
import com.eltalio.etuoke.activity.NormalWebViewActivity;
import com.eltalio.etuoke.adapter.GovBottomHeaderAdapter;
import com.eltalio.etuoke.adapter.GovTopAdapter;
import com.eltalio.etuoke.adapter.GovTopHeaderAdapter;
import com.eltalio.etuoke.adapter.LocalNewsArticleAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ArticleClickListener;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.utils.EmptyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

public class GovernmentFragment extends BaseFragment {
    @BindView(R.id.recy_target)
    RecyclerView mRecyTarget;
    GovTopAdapter mGovTopAdapter;
    GovTopHeaderAdapter mGovTopHeaderAdapter;
    LocalNewsArticleAdapter mLocalNewsArticleAdapter;
    GovBottomHeaderAdapter mGovBottomHeaderAdapter;
    private static final String ENTER_DATA = "enter_data";


    private List<DelegateAdapter.Adapter> adapters;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    public static GovernmentFragment newInstance(String enterData) {
        GovernmentFragment governmentFragment = new GovernmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTER_DATA, enterData);
        governmentFragment.setArguments(bundle);
        return governmentFragment;
    }

    @Override
    protected void bindData() {
        super.bindData();
        layoutManager = new VirtualLayoutManager(mContext);
        mRecyTarget.setLayoutManager(layoutManager);
        // Passing false keeps the view types of the four sub-adapters apart, so equal type numbers
        // in two adapters do not share view holders.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyTarget.setAdapter(delegateAdapter);
        adapters = new LinkedList<>();
        mGovTopHeaderAdapter = new GovTopHeaderAdapter();
        mGovTopAdapter = new GovTopAdapter();
        mGovBottomHeaderAdapter = new GovBottomHeaderAdapter();
        mLocalNewsArticleAdapter = new LocalNewsArticleAdapter();
        // List order is display order: each header sits directly above its section, and the
        // article adapter comes last.
        adapters.add(mGovTopHeaderAdapter);
        adapters.add(mGovTopAdapter);
        adapters.add(mGovBottomHeaderAdapter);
        adapters.add(mLocalNewsArticleAdapter);
        delegateAdapter.setAdapters(adapters);

        // The two requests run independently, so either section can be filled first, or alone if
        // the other request fails.
        fetchServiceList();
        fetchArticleList();
    }

    @Override
    protected void bindView() {
        super.bindView();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mGovTopAdapter.setListener(new GovTopAdapter.GovTopListener() {
            @Override
            public void onItemClick(BaseSunColumn column) {
                NormalWebViewActivity.startActivity(mContext, column.getColumn().getLinkUrl());
            }
        });

        mLocalNewsArticleAdapter.setListener(new ArticleClickListener() {
            @Override
            public void onArticleClick(Article article) {
                ArticleDetailActivity.startActivity(mContext, article);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_government;
    }

    /**
     * 获取服务列表
     */
    private void fetchServiceList() {
        NetParamBuilder builder = new NetParamBuilder();
        // When no base columns are loaded, or no column name matches the literal, nothing is added
        // and the request goes out without a cid.
        if (EmptyUtils.isNotEmpty(App.sAllBaseColumn)) {
            for (Column column : App.sAllBaseColumn.getColumns()) {
                // The match is an exact string comparison on the short column name, and the loop
                // stops at the first match.
                if (column.getColumnName().equals("政务")) {
                    builder.addParam("cid", column.getColumnID());
                    break;
                }
            }
        }
        // The request runs on an IO thread and results arrive on the main thread, where the
        // adapters may be updated.
        UserApi.createApi()
                .getSunColumnList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseSunColumn>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the fragment through rxAddDisposable.
                        GovernmentFragment.this.rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseSunColumn baseSunColumn) {
                        super.onNext(baseSunColumn);
                        mGovTopAdapter.setData(baseSunColumn.getColumns());
                    }
                });

    }

    /**
     * 获取文章列表
     */
    private void fetchArticleList() {
        NetParamBuilder builder = new NetParamBuilder();
        // Matches on the full column name rather than the short name used by fetchServiceList.
        // When nothing matches, the request carries no cid.
        for (Column column : App.sAllBaseColumn.getColumns()) {
            if (column.getFullColumn().equals("政务公开")) {
                builder.addParam("cid", column.getColumnID());
                break;
            }
        }
        UserApi.createApi()
                .getArticleList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        GovernmentFragment.this.rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseArticle baseArticle) {
                        super.onNext(baseArticle);
                        // The response list replaces the adapter's data as a whole. This screen
                        // sends no paging parameters, so it shows one page.
                        mLocalNewsArticleAdapter.setData(baseArticle.getList());
                        Log.e("okhttp", "数据是：》》》" + baseArticle.getList().size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }
}
