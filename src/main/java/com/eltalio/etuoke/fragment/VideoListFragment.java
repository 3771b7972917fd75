/*
 * Lists video articles in a vertical RecyclerView and lets the user praise or favourite each one.
 * fetchVideoList loads the list once. The adapter's listener routes praise taps to
 * updateArticlePraise, and favourite taps to changeArticleFavStatus or to the login screen when
 * App.sAppUserInfo is empty. A successful favourite change updates three pieces of state together:
 * the Article's isCollection flag, the caret-delimited id string App.sCollectionStr with its
 * shared-preferences copy, and the holder's icon. Playing videos are released when the fragment
 * pauses.
 */
package com.eltalio.etuoke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.activity.LoginActivity;
import com.eltalio.etuoke.adapter.ArticleAdapter;
import com.eltalio.etuoke.adapter.viewholder.VideoHolder;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.ArticleFavorite;
import com.eltalio.etuoke.model.ArticleUpdateAny;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.SharedPrefsUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.zhangqie.zqvideolibrary.ZQVideoPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoListFragment extends BaseFragment{

    /**
     * Key for the newInstance argument; nothing in this class reads the value back.
     */
    private static final String ENTER_DATA = "enter_data";
    public static VideoListFragment newInstance(String data){
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTER_DATA,data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initData; setListener needs it to be non-null.
     */
    ArticleAdapter mVideoAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initData() {
        super.initData();
        mVideoAdapter = new ArticleAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mVideoAdapter);
    }

    @Override
    protected void bindView() {
        super.bindView();
        fetchVideoList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player through the library's static call so playback does not continue
        // while the fragment is paused.
        ZQVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mVideoAdapter.setArticleListener(new ArticleAdapter.ArticleListener() {
            @Override
            public void onPraiseClick(RecyclerViewBaseHolder<Article> holder, Article article) {
                // The cast assumes the adapter passes a VideoHolder for every article.
                updateArticlePraise((VideoHolder) holder,article);
            }

            @Override
            public void onFavClick(RecyclerViewBaseHolder<Article> holder, Article article) {
                // Favouriting requires a stored user; praise taps have no such check.
                if(EmptyUtils.isNotEmpty(App.sAppUserInfo)){
                    changeArticleFavStatus((VideoHolder) holder,article);
                }else{
                    startActivity(new Intent(mContext,LoginActivity.class));
                }

            }
        });
    }

    /**
     * The requested operation is the inverse of the current flag: isCollection 1 sends operate 0,
     * any other value sends operate 1; type 0 and eventType 2 are fixed.
     */
    private void changeArticleFavStatus(VideoHolder holder, Article article) {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("aid",article.getFileID());
        if(1 == article.getIsCollection()){
            builder.addParam("operate",0);
        }else{
            builder.addParam("operate",1);
        }
        builder.addParam("type",0);
        builder.addParam("eventType",2);

        UserApi.createApi().changeArticleFavStatus(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<ArticleFavorite>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(ArticleFavorite articleFavorite) {
                        super.onNext(articleFavorite);
                        // The server message is shown whether or not the change succeeded; local
                        // state changes only on success.
                        ToastUtils.showToast(articleFavorite.getMsg());
                        if(articleFavorite.isSuccess()){
                            // Reads the flag again here, so the branch matches the operate value
                            // sent unless the flag changed while the request was in flight.
                            if( 1 == article.getIsCollection() ){
                                article.setIsCollection(0);
                                // Example: with sCollectionStr "^12^^34^" and file id 12, every
                                // "^12^" is removed, leaving "^34^".
                                App.sCollectionStr = App.sCollectionStr.replace("^"+article.getFileID()+"^","");
                                // Writes the updated string under collection_key so the stored
                                // copy matches App.sCollectionStr.
                                SharedPrefsUtils.setPrefString(mContext,"collection_key",App.sCollectionStr);
                                holder.iv_user_fav.setImageResource(R.mipmap.icon_video_fav);
                            }else{
                                article.setIsCollection(1);
                                // Example: "^34^" with file id 12 becomes "^34^^12^"; the carets
                                // keep ids such as 1 and 12 from matching each other in replace.
                                App.sCollectionStr = App.sCollectionStr + "^" + article.getFileID() + "^";
                                SharedPrefsUtils.setPrefString(mContext,"collection_key",App.sCollectionStr);
                                holder.iv_user_fav.setImageResource(R.mipmap.icon_article_collection_fill);
                            }
                        }
                    }
                });
    }

    /**
     * Sends fixed sid 9, type 0 and eventType 2 with the article's file id; the shown count comes
     * from the server reply rather than a local increment.
     */
    private void updateArticlePraise(VideoHolder holder, Article article) {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("sid",9);
        builder.addParam("id",article.getFileID());
        builder.addParam("type",0);
        builder.addParam("eventType",2);
        UserApi.createApi().updateArticleAny(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<ArticleUpdateAny>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(ArticleUpdateAny articleUpdateAny) {
                        super.onNext(articleUpdateAny);
                        holder.tv_praise_count.setText(String.valueOf(articleUpdateAny.getCountPraise()));
                    }
                });
    }

    /**
     * Requests a fixed cid with type 2; it runs once per bindView, with no paging.
     */
    private void fetchVideoList() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("cid",834);
        builder.addParam("type",2);
        UserApi.createApi().getSubColumns(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseArticle>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                            rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseArticle baseArticle) {
                        super.onNext(baseArticle);
                        Log.e("Morgan","设置数据："+baseArticle.getList().size());
                        // The adapter is fed from getArticles() of the reply.
                        mVideoAdapter.setData(baseArticle.getArticles());
                    }
                });
    }
}
