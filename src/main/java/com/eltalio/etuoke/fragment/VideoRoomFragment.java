/*
 * Shows the content entries of one live session in a vertical list. The TvLiveInfo passed to
 * newInstance travels in the arguments Bundle as a Serializable and is read back in initData. When
 * it is present, bindData runs a single fetchLiveContent request for that live id, and the reply's
 * list is handed to VideoRoomAdapter.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.VideoRoomAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseLiveContent;
import com.eltalio.etuoke.model.TvLiveInfo;
import com.eltalio.etuoke.utils.EmptyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoRoomFragment extends BaseFragment {

    private static final String ENTER_DATA = "enter_data";
    private TvLiveInfo mTvLiveInfo;
    public static VideoRoomFragment newInstance(TvLiveInfo tvLiveInfo){
        VideoRoomFragment fragment = new VideoRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTER_DATA,tvLiveInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    VideoRoomAdapter mVideoRoomAdapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_room;
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        mTvLiveInfo = (TvLiveInfo) getArguments().getSerializable(ENTER_DATA);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(mContext));
        // The assignment inside the call keeps the field and the attached adapter the same
        // instance.
        mSwipeTarget.setAdapter(mVideoRoomAdapter = new VideoRoomAdapter());
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Skips the request when no live info was passed, so fetchLiveContent never reads a null
        // mTvLiveInfo.
        if(EmptyUtils.isNotEmpty(mTvLiveInfo)){
            fetchLiveContent();
        }
    }

    /**
     * Only the first page is requested: pageNumber is the string "0" and entries are ordered
     * ascending.
     */
    private void fetchLiveContent() {
        NetParamBuilder builder = new NetParamBuilder();
        builder.addParam("id",mTvLiveInfo.getLiveID());
        builder.addParam("orderby","asc");
        builder.addParam("pageNumber","0");
        UserApi.createApi().getLiveContents(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallback<BaseLiveContent>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxAddDisposable(d);
                    }

                    @Override
                    public void onNext(BaseLiveContent baseLiveContent) {
                        super.onNext(baseLiveContent);
                        mVideoRoomAdapter.setData(baseLiveContent.getList());
                    }
                });
    }
}
