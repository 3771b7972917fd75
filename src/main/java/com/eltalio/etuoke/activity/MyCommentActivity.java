/*
 * Shows the user's comments in a vertical list. initData attaches an empty adapter, and bindView
 * then requests the comments from the server and passes the returned list to that adapter on the
 * main thread. The back icon finishes the activity.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.MyCommentAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseMyComment;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    MyCommentAdapter mMyCommentAdapter;

    @Override
    protected void initData() {
        super.initData();

        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mMyCommentAdapter = new MyCommentAdapter();
        mSwipeTarget.setAdapter(mMyCommentAdapter);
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
    protected int getContentView() {
        return R.layout.activity_my_comment;
    }

    ///////////////////////////////////////////////////////////////////////////
    // bindView
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void bindView() {
        super.bindView();

        // fetchMyComments writes into mMyCommentAdapter, so it relies on initData having created
        // the adapter first.
        fetchMyComments();
    }

    /**
     * Requests comments with rowNumber 0 on an io thread and observes on the main thread, so the
     * adapter can be updated directly.
     */
    private void fetchMyComments() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("rowNumber", 0);
        UserApi.createApi().getMyComments(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseMyComment>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the base activity so it is tracked with
                        // the others.
                        rxAddDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseMyComment data) {
                        super.onNext(data);
                        // Replaces the adapter's contents with the response's list. Only onNext is
                        // overridden, so errors go to ObserverCallback's own handling.
                        mMyCommentAdapter.setData(data.getList());
                    }
                });
    }
}
