/*
 * Shows a two-column grid of micro-video articles fetched from the server and opens
 * MicroVideoActivity when one is tapped. initData creates the adapter and attaches it, bindView
 * starts the request, and setListener wires item clicks. The click handler and the network
 * callback both use mMicroVideoAdapter, so initData must have run before either. Results are
 * delivered on the main thread and passed straight to the adapter.
 */
package com.eltalio.etuoke.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.MicroVideoActivity;
import com.eltalio.etuoke.adapter.MicroVideoAdapter;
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

import java.io.Serializable;

public class MicroVideoFragment extends BaseFragment {
    private static final String ENTER_DATA = "enter_data";
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    MicroVideoAdapter mMicroVideoAdapter;

    public static MicroVideoFragment newInstance(String data) {
        MicroVideoFragment fragment = new MicroVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTER_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        mMicroVideoAdapter = new MicroVideoAdapter();
        // A span count of 2 puts two items in each row.
        mSwipeTarget.setLayoutManager(new GridLayoutManager(mContext, 2));
        mSwipeTarget.setAdapter(mMicroVideoAdapter);
    }

    @Override
    protected void bindView() {
        super.bindView();
        fetchMicroVideoList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mMicroVideoAdapter.setItemClick(new RecyclerViewOnItemClickListener<Article>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder recyclerViewBaseHolder, Article article) {
                Intent intent = new Intent(mContext, MicroVideoActivity.class);
                // The extra is the adapter's getAfterCurList result for the tapped position, cast
                // to Serializable so putExtra accepts it. If that list does not implement
                // Serializable, the cast throws when the item is tapped. The same position goes
                // under enter_position.
                intent.putExtra("enter_data", (Serializable) mMicroVideoAdapter.getAfterCurList(recyclerViewBaseHolder.getPosition()));
                intent.putExtra("enter_position", recyclerViewBaseHolder.getPosition());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 获取微视频列表
     */
    private void fetchMicroVideoList() {
        // Requests sub-column articles with fixed cid and type values. The call runs on the io
        // scheduler and results arrive on the Android main thread, so the adapter can be updated
        // directly.
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", 835);
        builder.addParam("type", 2);
        UserApi.createApi().getSubColumns(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallback<BaseArticle>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxAddDisposable(d);
            }

            @Override
            public void onNext(BaseArticle baseArticle) {
                // Only onSubscribe and onNext are overridden, so errors and completion are left to
                // ObserverCallback. Each response's article list goes to the adapter's setData.
                super.onNext(baseArticle);
                mMicroVideoAdapter.setData(baseArticle.getArticles());
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_micro_video;
    }
}
