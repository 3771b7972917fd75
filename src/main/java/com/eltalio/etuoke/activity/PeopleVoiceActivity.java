/*
 * Shows a server-fetched list in a RecyclerView, and its back button closes the screen. Work is
 * split across the base activity's hooks: initData builds the list and adapter, setListener
 * registers the back click, and bindView starts the request. The request's onNext writes into
 * mPeopleVoiceAdapter, so initData must already have run when a result arrives.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.PeopleVoiceAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BasePeopleVoice;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 民声汇聚
 */
public class PeopleVoiceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initData; every response replaces its data through setData.
     */
    PeopleVoiceAdapter mPeopleVoiceAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_people_voice;
    }

    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mPeopleVoiceAdapter = new PeopleVoiceAdapter();
        mRecyclerView.setAdapter(mPeopleVoiceAdapter);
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
            finish();
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        fetchPeopleVoiceList();
    }

    private void fetchPeopleVoiceList() {
        NetParamBuilder builder = new NetParamBuilder();
        // rowNumber 0 is the only parameter sent with the request.
        builder.addParam("rowNumber", 0);
        // The call runs on the io scheduler and delivers on the main thread, so setData updates
        // the adapter on the UI thread. Failures fall through to ObserverCallback's default
        // onError.
        UserApi.createApi().fetchPeopleVoiceList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BasePeopleVoice>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base activity through rxAddDisposable.
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BasePeopleVoice data) {
                        super.onNext(data);
                        // The list is passed exactly as returned by data.getList(), null included.
                        mPeopleVoiceAdapter.setData(data.getList());
                    }
                });
    }
}
