/*
 * Lists the user's favorite articles and opens ArticleDetailActivity for a tapped one. initData
 * creates the vertical list and its adapter, and setListener attaches the item click to that
 * adapter. bindView fetches the articles and hands them to the adapter on the main thread.
 * setListener and bindView both use mMyFavoriteAdapter, so initData must run before either of
 * them.
 */
package com.eltalio.etuoke.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.MyFavoriteAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyFavoriteActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    MyFavoriteAdapter mMyFavoriteAdapter;

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);

        // The tapped Article is passed on whole to the detail screen.
        mMyFavoriteAdapter.setItemClick(new RecyclerViewOnItemClickListener<Article>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder holder, Article data) {
                ArticleDetailActivity.startActivity(mContext, data);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mMyFavoriteAdapter = new MyFavoriteAdapter();
        mSwipeTarget.setAdapter(mMyFavoriteAdapter);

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
        return R.layout.activity_my_favorite;
    }

    ///////////////////////////////////////////////////////////////////////////
    // bindView
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void bindView() {
        super.bindView();

        fetchArticleList();
    }

    /**
     * Fetches favorites with rowNumber 0; the work runs on an io thread and results are delivered
     * on the main thread.
     */
    private void fetchArticleList() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("rowNumber", 0);
        UserApi.createApi().getMyFavoriteArticle(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseArticle>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base activity's disposable tracking.
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseArticle data) {
                        super.onNext(data);

                        // Logs the list serialized to JSON before showing it.
                        Log.e("Aaron", "数据是： " + GsonUtils.toJson(data.getList()));
                        // Each response replaces the adapter's whole list.
                        mMyFavoriteAdapter.setData(data.getList());
                    }

                    // Errors and completion only defer to ObserverCallback, and the list keeps
                    // whatever it showed before.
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
