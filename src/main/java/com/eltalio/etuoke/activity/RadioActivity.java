/*
 * Plays one of two live streams on a screen with two flip-card panels, Zh and Meng, each with its
 * own pager of a description tab and a chat tab, plus a sleep timer that closes the screen.
 * bindView fires two requests (ids 33 and 37). Each response fills its panel's tabs and, if it
 * matches the panel now shown, starts TXLivePlayer on its RTMP URL and shows its like count.
 * mIsShowZH and mCurTvLiveInfo are the shared state: the switch buttons stop playback, take the
 * other panel's info and flip the cards, and like and comment requests go to mCurTvLiveInfo. The
 * timer counts down seconds through mHandler and finishes the activity at zero, while the
 * lifecycle callbacks pause, resume and release the player.
 */
package com.eltalio.etuoke.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.RadioTimeAdapter;
import com.eltalio.etuoke.adapter.VideoProductAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.dialog.InputDialog;
import com.eltalio.etuoke.fragment.VideoChatFragment;
import com.eltalio.etuoke.fragment.VideoDescFragment;
import com.eltalio.etuoke.model.ArticleUpdateAny;
import com.eltalio.etuoke.model.TvLiveInfo;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.ToastUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RadioActivity extends BaseActivity {


    @BindView(R.id.video_view)
    TXCloudVideoView mTCVideoView;
    @BindView(R.id.tab_zh)
    TabLayout mTabZh;
    @BindView(R.id.vp_container_zh)
    ViewPager mVpContainerZh;
    @BindView(R.id.tab_meng)
    TabLayout mTabMeng;
    @BindView(R.id.vp_container_meng)
    ViewPager mVpContainerMeng;
    @BindView(R.id.lay_radio_zh)
    RelativeLayout mLayRadioZh;
    @BindView(R.id.iv_play_pause)
    AppCompatImageView mIvPlayPause;
    @BindView(R.id.iv_switch_lang)
    AppCompatImageView mIvSwitchLang;
    @BindView(R.id.iv_switch_time_zh)
    AppCompatImageView mIvSwitchTimeZh;
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.lay_like)
    LinearLayout mLayLike;
    @BindView(R.id.tv_like_count)
    CustomTextView mTvLikeCount;
    @BindView(R.id.lay_comment)
    LinearLayout mLayComment;
    @BindView(R.id.lay_radio_meng)
    RelativeLayout mLayRadioMeng;
    @BindView(R.id.iv_switch_lang_meng)
    AppCompatImageView mIvSwitchLangMeng;
    @BindView(R.id.iv_switch_time_meng)
    AppCompatImageView mIvSwitchTimeMeng;
    @BindView(R.id.tv_radio_title)
    CustomTextView mTvRadioTitle;
    @BindView(R.id.lay_radio)
    RelativeLayout mLayRadioTime;
    @BindView(R.id.recy_radio)
    RecyclerView mRecyRadio;
    @BindView(R.id.tv_radio_time_close)
    CustomTextView mRadioTimeClose;

    VideoProductAdapter mTabZhAdapter;
    VideoProductAdapter mTabMengAdapter;
    RadioTimeAdapter mRadioTimeAdapter;
    /**
     * Animator played on the panel that turns away; its start listener makes the hidden panel
     * visible before the flip shows it.
     */
    private AnimatorSet mRightOutSet;
    /**
     * Animator played on the panel that turns in; its end listener hides the panel that was
     * flipped away.
     */
    private AnimatorSet mLeftInSet;
    /**
     * True while the Zh panel faces the user. It decides which fetched stream starts playing and
     * which info a switch moves to, and flipCard toggles it.
     */
    private boolean mIsShowZH = true;
    private TXLivePlayer mTXLivePlayer;
    private TvLiveInfo mTvLiveInfoZh;
    private TvLiveInfo mTvLiveInfoMeng;
    InputDialog mInputDialog;
    /**
     * Info for the stream now playing. Likes and comments are sent for it, and both methods do
     * nothing while it is still null.
     */
    private TvLiveInfo mCurTvLiveInfo;
    private List<String> mRadioList;
    /**
     * Sleep timer state: -1 means off, and any other value is the number of seconds left, set from
     * the minute choice times 60.
     */
    private int delayTime = -1;
    private int HANDLE_DELAY = 9;
    private int DELAY_INTERRUPT = 1;
    /**
     * Records in onPause whether the player was running, so onResume resumes only a stream the
     * user had not paused.
     */
    private boolean mPlayOnResume;

    /**
     * Countdown loop for the sleep timer. Each HANDLE_DELAY message subtracts DELAY_INTERRUPT from
     * delayTime and posts the next one a second later, and the message that finds delayTime at 0
     * finishes the activity. For a 10 minute choice delayTime starts at 600, so the finish lands
     * about 601 seconds after the choice. If delayTime is -1 the message does nothing and the loop
     * stops.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == HANDLE_DELAY) {
                // Clears any other queued tick first, so only one countdown chain is ever pending.
                mHandler.removeMessages(HANDLE_DELAY);
                if (delayTime != -1) {
                    if (delayTime == 0) {
                        // Drops every pending message before finishing, so no further tick runs
                        // against the closing activity.
                        mHandler.removeCallbacksAndMessages(null);
                        RadioActivity.this.finish();
                    } else {
                        delayTime -= DELAY_INTERRUPT;
                        mHandler.sendEmptyMessageDelayed(HANDLE_DELAY, 1000);
                    }
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_radio;
    }

    @Override
    protected void initData() {
        super.initData();

        mInputDialog = new InputDialog(this);
        // The player draws into the bound video view, so it has to be created after view binding,
        // which makes mTCVideoView available.
        mTXLivePlayer = new TXLivePlayer(mContext);
        mTXLivePlayer.setPlayerView(mTCVideoView);

        mTabZhAdapter = new VideoProductAdapter(getSupportFragmentManager());
        mTabMengAdapter = new VideoProductAdapter(getSupportFragmentManager());

        mRadioList = new ArrayList<>();
        mRadioTimeAdapter = new RadioTimeAdapter();
        mRecyRadio.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyRadio.setAdapter(mRadioTimeAdapter);

        // The labels are listed in the same order as the positions the item click maps to delays:
        // 0 is off, then 10, 20 and 40 minutes.
        mRadioList.add("不开启");
        mRadioList.add("10分钟");
        mRadioList.add("20分钟");
        mRadioList.add("40分钟");

        mRadioTimeAdapter.setData(mRadioList);
    }

    @Override
    protected void bindView() {
        super.bindView();

        setAnimators();
        setCameraDistance();
        // Both streams are requested at once and answer in any order; onNext sends each response
        // to its panel by id.
        fetchLiveTopic(33);
        fetchLiveTopic(37);

    }

    @Override
    protected void setListener() {
        super.setListener();

        clickView(mIvBack);
        clickView(mRadioTimeClose);
        clickView(mIvPlayPause);
        clickView(mIvSwitchLang);
        clickView(mIvSwitchLangMeng);
        clickView(mIvSwitchTimeZh);
        clickView(mIvSwitchTimeMeng);

        clickView(mLayLike);
        clickView(mLayComment);

        // Tab callbacks only restyle the custom tab view; tab.isSelected() already reflects the
        // new state when the callback runs.
        mTabZh.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        // The Meng tabs also swap their icon, so the tab position is passed along to pick the
        // matching icon pair.
        mTabMeng.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeMengView(tab.getCustomView(), tab.isSelected(), tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeMengView(tab.getCustomView(), tab.isSelected(), tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Maps the chosen row to a delay in minutes. Choosing a row cancels any running countdown,
        // and then starts a new one unless the choice was off.
        mRadioTimeAdapter.setItemClick(new RecyclerViewOnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder holder, String s) {
                Log.e("DevTag", "位置是！！！" + holder.getAdapterPosition());
                switch (holder.getAdapterPosition()) {
                    case 0:
                        delayTime = -1;
                        break;
                    case 1:
                        //10分钟
                        delayTime = 10;
                        break;
                    case 2:
                        delayTime = 20;
                        break;
                    case 3:
                        delayTime = 40;
                        break;

                }

                // Removing the pending tick before restarting means a new choice replaces the old
                // countdown instead of running beside it.
                mHandler.removeMessages(HANDLE_DELAY);
                if (-1 != delayTime) {
                    // minutes to seconds, counted down once per second
                    delayTime *= 60;
                    mHandler.sendEmptyMessageDelayed(HANDLE_DELAY, 1000);
                }

                // Marks the chosen row in the list and closes the picker panel.
                mRadioTimeAdapter.setChoosePosition(holder.getAdapterPosition());
                mLayRadioTime.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Bolds the label and shows the underline for a selected tab, and reverses both for an
     * unselected one. A null view skips the styling only.
     */
    private void changeView(View view, boolean isSelected) {
        if (view != null) {
            CustomTextView tvContent = view.findViewById(R.id.tv_content);
            View vLine = view.findViewById(R.id.v_line);
            if (isSelected) {
                tvContent.setFakeBoldText(true);
                vLine.setVisibility(View.VISIBLE);
            } else {
                tvContent.setFakeBoldText(false);
                vLine.setVisibility(View.INVISIBLE);
            }
        }

        // Each call also sets the comment dialog's send listener. It runs from the Zh tab
        // callbacks and from bindTabZhInfo, and empty text shows a toast instead of reaching
        // updateComment.
        mInputDialog.setOnTextSendListener(new InputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                if (EmptyUtils.isEmpty(msg)) {
                    ToastUtils.showToast("内容不能为空");
                } else {
                    /*请求接口*/
                    updateComment(msg);
                }
            }
        });
    }

    private void changeMengView(View view, boolean isSelected, int adapterPosition) {
        if (view != null) {
            CustomTextView tvContent = view.findViewById(R.id.tv_content);
            View vLine = view.findViewById(R.id.v_line);
            AppCompatImageView icon = view.findViewById(R.id.iv_tab_icon);

            // Only positions 0 and 1 have icon pairs; any other position keeps its icon and gets
            // only the text styling.
            if (adapterPosition == 0) {
                if (isSelected) {
                    icon.setImageResource(R.mipmap.icon_radio_detaill_active);
                } else {
                    icon.setImageResource(R.mipmap.icon_radio_detaill_unactive);
                }
            } else if (adapterPosition == 1) {
                if (isSelected) {
                    icon.setImageResource(R.mipmap.icon_radio_comment_active);
                } else {
                    icon.setImageResource(R.mipmap.icon_radio_comment_unactive);
                }
            }
            if (isSelected) {
                tvContent.setFakeBoldText(true);
                vLine.setVisibility(View.VISIBLE);
            } else {
                tvContent.setFakeBoldText(false);
                vLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fetches one stream's info on the io scheduler and handles the result on the main thread. The
     * disposable is registered through rxAddDisposable, which hands it to the base activity.
     */
    private void fetchLiveTopic(final int liveID) {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("id", liveID);
        UserApi.createApi()
                .getLiveInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<TvLiveInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(TvLiveInfo tvLiveInfo) {
                        super.onNext(tvLiveInfo);
                        // The id decides which panel is filled. An id other than 33 or 37 fills
                        // neither panel and can never start playback.
                        if (33 == liveID) {
                            mTvLiveInfoZh = tvLiveInfo;
                            bindTabZhInfo();
                        } else if (37 == liveID) {
                            mTvLiveInfoMeng = tvLiveInfo;
                            bindTabMengInfo();
                        }
                        // Playback starts only for the response that matches the side now facing
                        // the user. If the user flipped to Meng before the responses arrived, the
                        // 37 response starts the stream and the 33 response only fills its tabs.
                        if (mIsShowZH ? 33 == liveID : 37 == liveID) {
                            mCurTvLiveInfo = tvLiveInfo;
                            //开始播放直播流
                            mTXLivePlayer.startPlay(mCurTvLiveInfo.getRtmpUrl(), 0);
                            mTvLikeCount.setText(String.valueOf(mCurTvLiveInfo.getPraiseCount()));
                        }
                    }
                });
    }

    /**
     * Sends one like for the current stream and shows the count returned by the server instead of
     * adding one locally.
     */
    private void updatePraise() {
        if (EmptyUtils.isNotEmpty(mCurTvLiveInfo)) {
            NetParamBuilder builder = new NetParamBuilder();
            builder.addParam("id", mCurTvLiveInfo.getLiveID());
            builder.addParam("eventType", 1);
            builder.addParam("count", 1);

            UserApi.createApi()
                    .updateLiveArticleAny(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallback<ArticleUpdateAny>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            rxAddDisposable(d);
                        }

                        @Override
                        public void onNext(ArticleUpdateAny articleUpdateAny) {
                            super.onNext(articleUpdateAny);
                            mTvLikeCount.setText(String.valueOf(articleUpdateAny.getPraiseCount()));
                        }
                    });
        }
    }

    /**
     * Posts a comment for the current stream. The user image and name are attached only when
     * App.sAppUserInfo is present, and a toast is shown only when the response reports success.
     */
    private void updateComment(String msg) {
        if (EmptyUtils.isNotEmpty(mCurTvLiveInfo)) {
            NetParamBuilder builder = new NetParamBuilder();
            builder.addParam("liveID", mCurTvLiveInfo.getLiveID());
            builder.addParam("content", msg);
            if (EmptyUtils.isNotEmpty(App.sAppUserInfo)) {
                builder.addParam("userImg", App.sAppUserInfo.getFaceUrl());
                builder.addParam("userName", App.sAppUserInfo.getNickName());
            }

            UserApi.createApi()
                    .updateLiveArticleComment(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallback<ArticleUpdateAny>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            rxAddDisposable(d);
                        }

                        @Override
                        public void onNext(ArticleUpdateAny articleUpdateAny) {
                            super.onNext(articleUpdateAny);
                            if (articleUpdateAny.isSuccess()) {
                                ToastUtils.showToast("评论已提交，请等待审核");
                            }
                        }
                    });
        }
    }

    /**
     * Builds the Zh pager from the fetched info: a description fragment and a chat fragment, then
     * tabs linked to the pager. The loop swaps in custom tab views, styles them for their current
     * selection and labels tabs 0 and 1.
     */
    private void bindTabZhInfo() {
        mTabZhAdapter.addData(VideoDescFragment.newInstance(mTvLiveInfoZh));
        mTabZhAdapter.addData(VideoChatFragment.newInstance(mTvLiveInfoZh));

        // setupWithViewPager makes the tabs from the adapter's pages, so the custom views can only
        // be set in the loop after it.
        mVpContainerZh.setAdapter(mTabZhAdapter);
        mTabZh.setupWithViewPager(mVpContainerZh);

        TabLayout.Tab tab;
        for (int i = 0; i < mTabZh.getTabCount(); i++) {
            tab = mTabZh.getTabAt(i);
            if (tab != null) {
                View customView = getTabView();
                tab.setCustomView(customView);
                changeView(customView, tab.isSelected());
                if (i == 0) {
                    setTabText(customView, "详情");
                } else if (1 == i) {
                    setTabText(customView, "评论");
                }
            }
        }
    }

    /**
     * Same build as bindTabZhInfo for the Meng panel, but with the Meng tab layout and icon
     * styling. Here every tab after the first gets the second label.
     */
    private void bindTabMengInfo() {
        mTabMengAdapter.addData(VideoDescFragment.newInstance(mTvLiveInfoMeng));
        mTabMengAdapter.addData(VideoChatFragment.newInstance(mTvLiveInfoMeng));

        mVpContainerMeng.setAdapter(mTabMengAdapter);
        mTabMeng.setupWithViewPager(mVpContainerMeng);

        TabLayout.Tab tab;
        for (int i = 0; i < mTabMeng.getTabCount(); i++) {
            tab = mTabMeng.getTabAt(i);
            if (tab != null) {
                View customView = getMengTabView();
                tab.setCustomView(customView);
                changeMengView(customView, tab.isSelected(), i);
                setTabText(customView, i == 0 ? "详情" : "评论");
            }
        }
    }

    /**
     * Sets the label of an inflated tab view; a null view is ignored.
     */
    private void setTabText(View view, String text) {
        if (view != null) {
            CustomTextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(text);
        }
    }

    private View getTabView() {
        // Inflated with no parent, so the layout's root parameters are not applied until the tab
        // attaches the view.
        return LayoutInflater.from(mContext).inflate(R.layout.layout_video_tab, null, false);
    }

    private View getMengTabView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_radio_meng_tab, null, false);
    }

    /**
     * Loads the two flip animators and attaches listeners that switch panel visibility. The end
     * listener runs after flipCard has toggled mIsShowZH, so reading the flag there picks the
     * panel that was just turned away.
     */
    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_in);

        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (mIsShowZH) {
                    mLayRadioMeng.setVisibility(View.VISIBLE);
                } else {
                    mLayRadioZh.setVisibility(View.VISIBLE);
                }
            }
        });

        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mIsShowZH) {
                    mLayRadioMeng.setVisibility(View.GONE);
                } else {
                    mLayRadioZh.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A larger camera distance flattens the perspective while the panels rotate. The value is
     * scaled by screen density; at density 3, 16000 becomes 48000.
     */
    private void setCameraDistance() {
        int distance = 16000;
        float scale = getResources().getDisplayMetrics().density * distance;
        mLayRadioZh.setCameraDistance(scale);
        mLayRadioMeng.setCameraDistance(scale);
    }

    /**
     * Central click dispatcher for every view registered through clickView in setListener.
     */
    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        // The icon shows the action the next tap will take: the play icon while paused and the
        // pause icon while playing.
        if (view == mIvPlayPause) {
            if (mTXLivePlayer.isPlaying()) {
                mIvPlayPause.setImageResource(R.mipmap.icon_play);
                mTXLivePlayer.pause();
            } else {
                mIvPlayPause.setImageResource(R.mipmap.icon_pause);
                mTXLivePlayer.resume();
            }
        } else if (view == mIvSwitchLang || view == mIvSwitchLangMeng) {
            mTXLivePlayer.stopPlay(true);
            if (mIsShowZH) {
                mCurTvLiveInfo = mTvLiveInfoMeng;
            } else {
                mCurTvLiveInfo = mTvLiveInfoZh;
            }
            if (EmptyUtils.isNotEmpty(mCurTvLiveInfo)) {
                //开始播放直播流
                mTXLivePlayer.startPlay(mCurTvLiveInfo.getRtmpUrl(), 0);
                mTvLikeCount.setText(String.valueOf(mCurTvLiveInfo.getPraiseCount()));
            }

            flipCard();
        } else if (view == mIvSwitchTimeZh || view == mIvSwitchTimeMeng) {
            mLayRadioTime.setVisibility(View.VISIBLE);
        } else if (view == mLayLike) {
            updatePraise();
        } else if (view == mLayComment) {
            // Commenting needs a signed-in user; without one the login screen opens instead of the
            // dialog.
            if (EmptyUtils.isNotEmpty(App.sAppUserInfo)) {
                mInputDialog.show();
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (view == mIvBack) {
            finish();
        } else if (view == mRadioTimeClose) {
            mLayRadioTime.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the screen on only while the activity is in the foreground, and resumes playback only
     * when onPause found it playing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mPlayOnResume) {
            mTXLivePlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read before pausing, since after pause() isPlaying() would no longer tell whether the
        // user had left it running.
        mPlayOnResume = mTXLivePlayer.isPlaying();
        mTXLivePlayer.pause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Starts both animators at once: the shown panel turns out while the hidden one turns in. The
     * targets are set before each start because the same two animators serve both directions.
     */
    public void flipCard() {
        if (mIsShowZH) {
            mRightOutSet.setTarget(mLayRadioZh);
            mLeftInSet.setTarget(mLayRadioMeng);
            mRightOutSet.start();
            mLeftInSet.start();
            mIsShowZH = false;
        } else {
            mRightOutSet.setTarget(mLayRadioMeng);
            mLeftInSet.setTarget(mLayRadioZh);
            mRightOutSet.start();
            mLeftInSet.start();
            mIsShowZH = true;
        }
    }

    /**
     * Stops the stream and releases the video view before the base teardown. Afterwards it clears
     * pending handler messages, so a running sleep countdown cannot call finish on a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        mTXLivePlayer.stopPlay(true);
        mTCVideoView.onDestroy();
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

}
