/*
 * Shows a vertical list of live-video articles fetched once when the view is bound, and opens the
 * live detail screen for a tapped item. initData creates the adapter and attaches it, and
 * setListener registers the click handler on that adapter. bindView starts the request, and its
 * response replaces the adapter's data.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.LiveDetailActivity;
import com.eltalio.etuoke.adapter.LiveVideoAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveVideoFragment extends BaseFragment {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    LiveVideoAdapter mLiveVideoAdapter;

    private static final String ENTER_DATA = "enter_data";
    public static LiveVideoFragment newInstance(String enterData) {
        LiveVideoFragment fragment = new LiveVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTER_DATA, enterData);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initData() {
        super.initData();
        mLiveVideoAdapter = new LiveVideoAdapter();
        // setListener registers its click handler on this adapter, so initData must run first or
        // the adapter is still null.
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeTarget.setAdapter(mLiveVideoAdapter);
    }

    @Override
    protected void bindView() {
        super.bindView();
        fetchLiveVideoList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mLiveVideoAdapter.setItemClick(new RecyclerViewOnItemClickListener<Article>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder baseHolder, Article article) {
                LiveDetailActivity.startActivity(mContext, article);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_live_video;
    }


    private void fetchLiveVideoList() {
        NetParamBuilder builder = new NetParamBuilder();
        // The column ID and type are fixed values, so every instance of this fragment requests the
        // same list.
        builder.addParam("cid", 836);
        builder.addParam("type", 2);
        // Uses getSubColumns, and the items shown come from getArticles on the response. The work
        // runs on an IO thread, and onNext runs on the main thread, where the adapter can be
        // updated.
        UserApi.createApi()
                .getSubColumns(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base fragment through rxAddDisposable.
                        LiveVideoFragment.this.rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseArticle baseArticle) {
                        super.onNext(baseArticle);
                        mLiveVideoAdapter.setData(baseArticle.getArticles());
                    }

                });

    }
}
