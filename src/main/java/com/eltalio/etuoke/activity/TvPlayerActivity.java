/*
 * Plays a live stream in a TXLivePlayer and shows a three-tab pager of room, chat and description
 * fragments, with like and comment actions. initData sets up the player, adapter and input dialog,
 * then calls fetchLiveTopic. Its result goes into mTvLiveInfo, starts playback, shows the praise
 * count and builds the tabs. Comments come from mInputDialog, are checked for emptiness and posted
 * by updateComment; the like button posts a praise and shows the returned count. The player
 * follows the activity lifecycle: it resumes and pauses with the activity and is stopped in
 * onDestroy.
 */
package com.eltalio.etuoke.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.VideoProductAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.dialog.InputDialog;
import com.eltalio.etuoke.fragment.VideoChatFragment;
import com.eltalio.etuoke.fragment.VideoDescFragment;
import com.eltalio.etuoke.fragment.VideoRoomFragment;
import com.eltalio.etuoke.model.ArticleUpdateAny;
import com.eltalio.etuoke.model.TvLiveInfo;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TvPlayerActivity extends BaseActivity {
    @BindView(R.id.video_view)
    TXCloudVideoView mTCVideoView;
    @BindView(R.id.tv_video_comment)
    CustomTextView mTvVideoComment;
    @BindView(R.id.tv_video_like)
    CustomTextView mTvVideoLike;
    @BindView(R.id.lay_video_like)
    LinearLayout mLayVideoLike;
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp_container)
    ViewPager mVpContainer;
    /**
     * Holds the three tab fragments; only initTab fills it.
     */
    VideoProductAdapter mVideoProductAdapter;
    /**
     * Created in initData and used directly by onResume, onPause and onDestroy, so initData must
     * run before them.
     */
    private TXLivePlayer mTXLivePlayer;
    InputDialog mInputDialog;

    /**
     * Null until fetchLiveTopic succeeds; initTab, bindVideoInfo and updateComment each do nothing
     * while it is empty.
     */
    private TvLiveInfo mTvLiveInfo;

    @Override
    protected void initData() {
        super.initData();
        mVideoProductAdapter = new VideoProductAdapter(getSupportFragmentManager());
        mTXLivePlayer = new TXLivePlayer(mContext);
        // Needs mTCVideoView to be bound already when initData runs.
        mTXLivePlayer.setPlayerView(mTCVideoView);
        mInputDialog = new InputDialog(this);

        mTXLivePlayer.setRenderMode(1);

        mTXLivePlayer.setVideoRawDataListener(new TXLivePlayer.ITXVideoRawDataListener() {
            @Override
            public void onVideoRawDataAvailable(byte[] bytes, int i, int i1, int i2) {

            }
        });

        mTXLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // Play events are only logged by code; none of them changes the UI.
                Log.e("播放事件：", ">>>>>" + i);
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
        // Called last, after the player exists, because the response starts playback on
        // mTXLivePlayer.
        fetchLiveTopic();
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mTCVideoView);
        clickView(mTvVideoComment);
        clickView(mLayVideoLike);
        clickView(mIvBack);

        // Styling is redone on both selected and unselected events, so only the current tab shows
        // bold text and the line; reselecting needs no change.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeView(tab.getCustomView(), tab.isSelected());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeView(tab.getCustomView(), tab.isSelected());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Empty text is refused with a toast before any request; otherwise updateComment posts it,
        // which does nothing if the live info has not loaded.
        mInputDialog.setOnTextSendListener(new InputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                if (EmptyUtils.isEmpty(msg)) {
                    ToastUtils.showToast("内容不能为空");
                } else {
                    updateComment(msg);
                }
            }
        });
    }

    /**
     * The order of addData fixes the tab order that the labels below depend on: index 0 is the
     * room, 1 the chat and 2 the description. setupWithViewPager creates the tabs from the
     * adapter, so custom views can only be attached afterwards.
     */
    private void initTab() {
        if (EmptyUtils.isNotEmpty(mTvLiveInfo)) {
            mVideoProductAdapter.addData(VideoRoomFragment.newInstance(mTvLiveInfo));
            mVideoProductAdapter.addData(VideoChatFragment.newInstance(mTvLiveInfo));
            mVideoProductAdapter.addData(VideoDescFragment.newInstance(mTvLiveInfo));
            mVpContainer.setAdapter(mVideoProductAdapter);
            mTab.setupWithViewPager(mVpContainer);
            for (int i = 0; i < mTab.getTabCount(); i++) {
                TabLayout.Tab tab = mTab.getTabAt(i);
                if (tab != null) {
                    View view = getTabView();
                    tab.setCustomView(view);
                    // Each new view is styled from the tab's current state, because the listener
                    // only reacts to later changes.
                    changeView(view, tab.isSelected());
                    if (i == 0) {
                        setTabText(view, "直播间");
                    } else if (1 == i) {
                        setTabText(view, "大家聊");
                    } else if (2 == i) {
                        setTabText(view, "简介");
                    }
                }
            }
        }
    }

    /**
     * Expects a view from layout_news_tab holding tv_content and v_line. A selected tab gets bold
     * text and a visible line; otherwise the line is INVISIBLE, so it keeps its layout space.
     */
    private void changeView(View view, boolean isSelected) {
        if (view != null) {
            CustomTextView customTextView = view.findViewById(R.id.tv_content);
            View vLine = view.findViewById(R.id.v_line);
            if (isSelected) {
                customTextView.setFakeBoldText(true);
                vLine.setVisibility(View.VISIBLE);
            } else {
                customTextView.setFakeBoldText(false);
                vLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sends liveID and the text. The face URL and nick name are added only when App.sAppUserInfo
     * is set; otherwise the comment goes without them.
     */
    private void updateComment(String content) {
        if (EmptyUtils.isNotEmpty(mTvLiveInfo)) {
            NetParamBuilder netParamBuilder = new NetParamBuilder();
            netParamBuilder.addParam("liveID", mTvLiveInfo.getLiveID());
            netParamBuilder.addParam("content", content);
            if (EmptyUtils.isNotEmpty(App.sAppUserInfo)) {
                netParamBuilder.addParam("userImg", App.sAppUserInfo.getFaceUrl());
                netParamBuilder.addParam("userName", App.sAppUserInfo.getNickName());
            }
            UserApi.createApi().updateLiveArticleComment(netParamBuilder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallback<ArticleUpdateAny>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            rxAddDisposable(disposable);
                        }

                        @Override
                        public void onNext(ArticleUpdateAny result) {
                            super.onNext(result);
                            // Only success is reported; a failed result shows nothing here.
                            if (result.isSuccess()) {
                                ToastUtils.showToast("评论已提交，请等待审核");
                            }
                        }
                    });
        }
    }

    private void setTabText(View view, String content) {
        if (view != null) {
            CustomTextView customTextView = view.findViewById(R.id.tv_content);
            customTextView.setText(content);
        }
    }

    /**
     * Inflates a fresh view with no parent for each tab.
     */
    private View getTabView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_news_tab, null, false);
    }

    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        // The comment button only shows a toast; mInputDialog is not opened from here.
        if (view == mTvVideoComment) {
            ToastUtils.showToast("视频评论！");
        } else if (view == mLayVideoLike) {
            clickPraise();
        } else if (view == mIvBack) {
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tv_player;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTXLivePlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTXLivePlayer.pause();
    }

    /**
     * Fetches the live info with a fixed id; on success the stream starts before the tabs are
     * built, and both read mTvLiveInfo.
     */
    private void fetchLiveTopic() {
        NetParamBuilder netParamBuilder = new NetParamBuilder();
        netParamBuilder.addParam("id", "29");
        UserApi.createApi().getLiveInfo(netParamBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<TvLiveInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        rxAddDisposable(disposable);
                    }

                    @Override
                    public void onNext(TvLiveInfo tvLiveInfo) {
                        super.onNext(tvLiveInfo);
                        // Stored first because bindVideoInfo and initTab read the field.
                        mTvLiveInfo = tvLiveInfo;
                        bindVideoInfo();
                        initTab();
                    }
                });
    }

    /**
     * Sends one like (count 1) for the same fixed id; the praise count from the response replaces
     * the displayed one rather than being incremented locally.
     */
    private void clickPraise() {
        NetParamBuilder netParamBuilder = new NetParamBuilder();
        netParamBuilder.addParam("id", "29");
        netParamBuilder.addParam("eventType", "1");
        netParamBuilder.addParam("count", "1");
        UserApi.createApi().clickPraise(netParamBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<TvLiveInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        rxAddDisposable(disposable);
                    }

                    @Override
                    public void onNext(TvLiveInfo tvLiveInfo) {
                        super.onNext(tvLiveInfo);
                        bindLikeInfo(tvLiveInfo);
                    }
                });
    }

    private void bindLikeInfo(TvLiveInfo tvLiveInfo) {
        if (EmptyUtils.isNotEmpty(tvLiveInfo)) {
            mTvVideoLike.setText(tvLiveInfo.getPraiseCount());
        }
    }

    private void bindVideoInfo() {
        if (EmptyUtils.isNotEmpty(mTvLiveInfo)) {
            // Playback starts only once the live info has arrived, using its rtmpUrl.
            mTXLivePlayer.startPlay(mTvLiveInfo.getRtmpUrl(), 0);
            mTvVideoLike.setText(mTvLiveInfo.getPraiseCount());
        }
    }

    @Override
    protected void onDestroy() {
        // The player stops before its view is destroyed and before super.onDestroy, so rendering
        // ends before the view is released.
        mTXLivePlayer.stopPlay(true);//true清除
        mTCVideoView.onDestroy();//清除
        super.onDestroy();
    }
}
