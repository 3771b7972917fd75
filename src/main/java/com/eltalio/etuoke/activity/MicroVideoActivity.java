/*
 * Plays a horizontally paged list of video articles handed in through the intent. initData reads
 * the list and builds the adapter and a ViewPagerLayoutManager. setListener, which needs both to
 * exist already, hooks page events to playVideo and releaseVideo, and both of these address pages
 * by their index among the RecyclerView's attached children rather than by adapter position.
 * Adapter callbacks open the share dialog, send a praise update whose returned count is written
 * into the tapped holder, or show a toast.
 */
package com.eltalio.etuoke.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.MicroVideoListAdapter;
import com.eltalio.etuoke.adapter.viewholder.MicroVideoListHolder;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.dialog.UmengShareDialog;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.model.ArticleUpdateAny;
import com.eltalio.etuoke.utils.DialogFragmentUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.OnViewPagerListener;
import com.eltalio.etuoke.widget.ViewPagerLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MicroVideoActivity extends BaseActivity {

    /**
     * Intent extra holding a Serializable list; initData casts it to List<Article>.
     */
    public static final String ENTER_DATA = "enter_data";
    /**
     * Intent extra holding an int; read into mPosition, which stays 0 when it is absent.
     */
    public static final String ENTER_POSITION = "enter_position";
    private int mPosition = 0;
    private List<Article> mArticleList;
    /**
     * Kept as a field because setListener attaches the page listener to it after initData has
     * created it.
     */
    private ViewPagerLayoutManager mLayoutManager;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    MicroVideoListAdapter mMicroVideoListAdapter;

    UmengShareDialog mUmengShareDialog;

    @Override
    protected void initData() {
        super.initData();
        // Starts empty so the adapter receives a list even when ENTER_DATA is missing.
        mArticleList = new ArrayList<>();
        mUmengShareDialog = new UmengShareDialog();

        Intent intent = getIntent();
        if (intent.hasExtra(ENTER_DATA)) {
            mArticleList = (List<Article>) intent.getSerializableExtra(ENTER_DATA);
        }
        if (intent.hasExtra(ENTER_POSITION)) {
            mPosition = intent.getIntExtra(ENTER_POSITION, 0);
        }

        mMicroVideoListAdapter = new MicroVideoListAdapter();
        mLayoutManager = new ViewPagerLayoutManager(mContext, LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mMicroVideoListAdapter);

        mMicroVideoListAdapter.setData(mArticleList);
    }

    @Override
    protected void setListener() {
        super.setListener();

        clickView(mIvBack);

        // Each page callback below works on attached child views, not on adapter positions.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e("Aaron", "onInitComplete");
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Picks the attached child of the page being left. With two pages attached during
                // a swipe, they are laid out in adapter order. Moving forward, the leaving page
                // comes first (index 0); moving back, the new page precedes it, so the leaving one
                // is index 1.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e("Aaron", "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // Always plays attached child 0; position and isBottom are only logged.
                playVideo(0);
            }
        });

        mMicroVideoListAdapter.setListener(new MicroVideoListAdapter.MicroVideoListener() {
            @Override
            public void onShareClick(MicroVideoListHolder holder, Article article) {
                // One dialog instance is reused, so the article is set on it before each show.
                mUmengShareDialog.setArticle(article);
                DialogFragmentUtils.showDialogFragment(MicroVideoActivity.this,
                        MicroVideoActivity.this.getSupportFragmentManager(),
                        mUmengShareDialog);

            }

            @Override
            public void onPraiseClick(MicroVideoListHolder holder, Article article) {
                updateArticlePraise(holder, article);
            }

            @Override
            public void onDiscussClick(MicroVideoListHolder holder, Article article) {
                ToastUtils.showToast("评论！！");
            }
        });
    }

    /**
     * Reports a praise for the article's file id together with fixed sid, type and eventType
     * values. The call runs on an io thread and its result arrives on the main thread. There the
     * holder's praise count is replaced by the count the server returns, not incremented locally.
     */
    private void updateArticlePraise(final MicroVideoListHolder holder, Article article) {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("sid", 9);
        builder.addParam("id", article.getFileID());
        builder.addParam("type", 0);
        builder.addParam("eventType", 2);
        UserApi.createApi().updateArticleAny(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<ArticleUpdateAny>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base activity's disposable tracking.
                        rxAddDisposable(disposable);
                    }

                    @Override
                    public void onNext(ArticleUpdateAny data) {
                        super.onNext(data);
                        holder.tv_count_praise.setText(String.valueOf(data.getCountPraise()));
                    }
                });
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
        return R.layout.activity_micro_video;
    }

    /**
     * Starts the VideoView inside the attached child at the given index and wires its listeners.
     * If that child or any of its views is missing, the exception is caught and nothing plays.
     */
    private void playVideo(final int position) {
        try {
            final View childView = mRecyclerView.getChildAt(position);
            final VideoView videoView = childView.findViewById(R.id.video_view);
            final ImageView imgPlay = childView.findViewById(R.id.img_play);
            final ImageView imgThumb = childView.findViewById(R.id.img_thumb);
            // One-slot array so the anonymous listener can store the player, since captured locals
            // must be effectively final.
            final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
            videoView.start();
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // On each info event the player is set to loop and the thumbnail fades out
                    // over 200 ms; returning false reports the event as not handled.
                    mediaPlayer[0] = mp;
                    mp.setLooping(true);
                    imgThumb.animate().alpha(0).setDuration(200).start();
                    return false;
                }
            });

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }
            });

            // Toggles by the VideoView's own state. When playing, it pauses and shows the play
            // icon at full opacity; when paused, it resumes and hides the icon.
            imgPlay.setOnClickListener(new View.OnClickListener() {
                boolean isPlaying = true;

                @Override
                public void onClick(View v) {
                    if (videoView.isPlaying()) {
                        imgPlay.animate().alpha(1f).start();
                        videoView.pause();
                        isPlaying = false;
                    } else {
                        imgPlay.animate().alpha(0).start();
                        videoView.start();
                        isPlaying = true;
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * 释放
     *
     * @param position
     */
    private void releaseVideo(int position) {
        // Stops playback in the attached child at the given index, restores the thumbnail and
        // hides the play icon, so the page shows its cover when revisited. Lookup errors are
        // caught.
        try {
            View childAt = mRecyclerView.getChildAt(position);
            final VideoView videoView = childAt.findViewById(R.id.video_view);
            ImageView imgThumb = childAt.findViewById(R.id.img_thumb);
            ImageView imgPlay = childAt.findViewById(R.id.img_play);
            videoView.stopPlayback();
            imgThumb.animate().alpha(1).start();
            imgPlay.animate().alpha(0).start();
        } catch (Exception e) {
        }
    }


}
