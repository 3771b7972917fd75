/*
 * Finds, among the globally loaded columns in App.sAllBaseColumn, the one whose full name equals a
 * fixed title, and requests that column's article list once the views are bound. The response is
 * only logged: the count of its sub-columns is written at error level, and nothing is shown on
 * screen. The back icon closes the screen. App.sAllBaseColumn must already be loaded when bindView
 * runs.
 */
package com.eltalio.etuoke.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PeopleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;

    @Override
    protected int getContentView() {

        return R.layout.activity_people;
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
        // The request is sent each time bindView runs.
        fetchArticleList();
    }

    private void fetchArticleList() {
        NetParamBuilder netParams = new NetParamBuilder();
        // The first column with a matching full name supplies cid, and the loop stops there; if
        // none matches, the request is sent without cid.
        for (Column column : App.sAllBaseColumn.getColumns()) {
            // getFullColumn is dereferenced, so each column in the list needs a non-null full
            // name.
            if (column.getFullColumn()
                      .equals("民声汇聚")) {
                netParams.addParam("cid", column.getColumnID());
                break;
            }
        }
        UserApi.createApi().getArticleList(netParams.build())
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
                       // Only the sub-column count is logged; getSubColumns must be non-null in
                       // the response.
                       Log.e("okhttp", "数据是：》》》" + baseArticle.getSubColumns()
                                                                 .size());
                   }

                   @Override
                   public void onError(Throwable e) {
                       // Errors and completion are passed straight to ObserverCallback.
                       super.onError(e);
                   }

                   @Override
                   public void onComplete() {
                       super.onComplete();
                   }
               });
    }
}
