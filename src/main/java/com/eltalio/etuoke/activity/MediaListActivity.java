/*
 * Lists the sub-columns of one media column, whose id arrives as the "column_id" int extra, and
 * routes each tap. A sub-column with a link URL opens in the web view activity; otherwise
 * MediaArticleListActivity opens with that sub-column's id. The list is fetched once in bindData,
 * which replaces the adapter data and takes the title from the parent column in the response.
 */
package com.eltalio.etuoke.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.GovernmentAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 媒体矩阵二级栏目列表
 */
public class MediaListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;

    @BindView(R.id.recy_target)
    RecyclerView mRecyTarget;

    GovernmentAdapter mGovernmentAdapter;
    /**
     * Defaults to 0 when the extra is absent, and that 0 is still sent as cid.
     */
    private int mColumnId;

    @Override
    protected int getContentView() {
        return R.layout.activity_media_list;
    }

    @Override
    protected void initData() {
        super.initData();

        // Created here because setListener attaches the click handler to this adapter.
        mGovernmentAdapter = new GovernmentAdapter();
        mRecyTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyTarget.setAdapter(mGovernmentAdapter);

        Intent intent = getIntent();

        if (intent.hasExtra("column_id")) {
            mColumnId = intent.getIntExtra("column_id", 0);
        }
    }

    @Override
    protected void bindData() {
        super.bindData();
        fetchServiceList();
    }

    @Override
    protected void setListener() {
        super.setListener();

        mGovernmentAdapter.setItemClick(new RecyclerViewOnItemClickListener<BaseSunColumn>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder baseHolder, BaseSunColumn baseSunColumn) {
                // A non-empty link URL takes precedence over the column's own article list.
                if (EmptyUtils.isNotEmpty(baseSunColumn.getColumn().getLinkUrl())) {
                    NormalWebViewActivity.startActivity(mContext, baseSunColumn.getColumn().getLinkUrl());
                } else {
                    Intent intent = new Intent(mContext, MediaArticleListActivity.class);
                    // Passed under MediaArticleListActivity.ENTER_DATA, the key that activity
                    // reads its column id from.
                    intent.putExtra(MediaArticleListActivity.ENTER_DATA, baseSunColumn.getColumn().getColumnID());
                    startActivity(intent);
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

    private void fetchServiceList() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid", mColumnId);

        UserApi.createApi()
                .getSunColumnList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseSunColumn>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseSunColumn baseSunColumn) {
                        super.onNext(baseSunColumn);
                        // Each response replaces the whole list rather than appending.
                        mGovernmentAdapter.setData(baseSunColumn.getColumns());

                        mTvTitle.setText(baseSunColumn.getColumn().getColumnName());
                    }
                });
    }
}
