/*
 * Shows a list of articles from a fixed column, with two rows that open PeopleActivity and
 * QuestionActivity. initData creates the adapter and attaches it to the RecyclerView. setListener
 * then registers item clicks on that adapter, so initData must run first. bindView starts the
 * fetch, and its result replaces the adapter's data. Tapping an article opens
 * ArticleDetailActivity with that article.
 */
package com.eltalio.etuoke.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.MyVoiceAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyVoiceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;
    @BindView(R.id.lay_my_push_voice)
    LinearLayout mLayMyPushVoice;
    @BindView(R.id.lay_my_question)
    LinearLayout mLayMyQuestion;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    /**
     * Created in initData and used by setListener and by the fetch callback.
     */
    MyVoiceAdapter mMyVoiceAdapter;

    @Override
    protected int getContentView() {

        return R.layout.activity_my_voice;
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);
        clickView(mLayMyPushVoice);
        clickView(mLayMyQuestion);
        // Each tapped item opens its detail page with the clicked Article.
        mMyVoiceAdapter.setItemClick(new RecyclerViewOnItemClickListener<Article>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder holder, Article article) {
                ArticleDetailActivity.startActivity(mContext, article);
            }
        });
    }

    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        if (view == mIvBack) {
            finish();
        } else if (view == mLayMyPushVoice) {
            startActivity(PeopleActivity.class);
        } else if (view == mLayMyQuestion) {
            startActivity(QuestionActivity.class);//提问箱
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter and layout manager are attached before bindView starts the fetch, so data
        // that arrives has a list to fill.
        mMyVoiceAdapter = new MyVoiceAdapter();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeTarget.setAdapter(mMyVoiceAdapter);
    }

    @Override
    protected void bindView() {
        super.bindView();
        // Loading starts once views are bound, so there is one request each time bindView runs.
        fetchSubArticles();
    }

    private void fetchSubArticles() {
        NetParamBuilder paramBuilder = new NetParamBuilder();
        // The column ID is fixed, and rowNumber 0 is sent with it.
        paramBuilder.addParam("cid", 331);
        paramBuilder.addParam("rowNumber", 0);
        UserApi.createApi().getSubArticles(paramBuilder.build())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new ObserverCallback<BaseArticle>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       // The subscription is registered with rxAddDisposable like the other
                       // requests in these activities.
                       rxAddDisposable(d);
                   }

                   @Override
                   public void onNext(BaseArticle baseArticle) {
                       super.onNext(baseArticle);
                       // Each response replaces the adapter's data with the response list.
                       mMyVoiceAdapter.setData(baseArticle.getList());
                   }
               });
    }
}
