/*
 * Lists the comments of one live broadcast. initData reads the TvLiveInfo argument and attaches a
 * vertical list adapter. Only when that info is present, bindData requests the first page of
 * comments for its live id on the io scheduler. The reply, handled on the main thread, replaces
 * the adapter's data.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.VideoChatAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseLiveComment;
import com.eltalio.etuoke.model.TvLiveInfo;
import com.eltalio.etuoke.utils.EmptyUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoChatFragment extends BaseFragment {
    private static final String ENTER_DATA = "enter_data";
    /**
     * This is the broadcast passed through newInstance; when it is empty, no request is sent.
     */
    private TvLiveInfo mTvLiveInfo;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    VideoChatAdapter mVideoChatAdapter;
    public static VideoChatFragment newInstance(TvLiveInfo tvLiveInfo) {
        VideoChatFragment fragment = new VideoChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTER_DATA, tvLiveInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        mTvLiveInfo= (TvLiveInfo) getArguments().getSerializable(ENTER_DATA);
        mVideoChatAdapter=new VideoChatAdapter();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        mSwipeTarget.setAdapter(mVideoChatAdapter);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // This guard matters because fetchLiveComment reads getLiveID from mTvLiveInfo.
        if (EmptyUtils.isNotEmpty(mTvLiveInfo)) {
            fetchLiveComment();
        }
    }



    // 获取直播的评论
    private void fetchLiveComment() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("id", mTvLiveInfo.getLiveID());
        // The page is fixed at 0 and no later page is requested, so only the first page of
        // comments is shown.
        builder.addParam("pageNumber", "0");
        Observable<BaseLiveComment> observable = UserApi.createApi().getLiveComments(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ObserverCallback<BaseLiveComment>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the base class through rxAddDisposable.
                rxAddDisposable(d);
            }

            @Override
            public void onNext(BaseLiveComment baseLiveComment) {
                super.onNext(baseLiveComment);
                // Each reply replaces the list rather than adding to it.
                mVideoChatAdapter.setData(baseLiveComment.getList());
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_chat;
    }
}
