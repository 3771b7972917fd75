/*
 * Shows the title and description of the TvLiveInfo passed to newInstance. initData reads it from
 * the arguments and fills both text views once, with no request and no later refresh.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.TvLiveInfo;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class VideoDescFragment extends BaseFragment {
    private static final String ENTER_DATA = "enter_data";
    private TvLiveInfo mTvLiveInfo;
    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;
    @BindView(R.id.tv_desc)
    CustomTextView mTvDesc;


    public static VideoDescFragment newInstance(TvLiveInfo tvLiveInfo) {
        VideoDescFragment fragment = new VideoDescFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTER_DATA, tvLiveInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // The argument must be set, because its fields are read right away with no empty check.
        mTvLiveInfo = (TvLiveInfo) getArguments().getSerializable(ENTER_DATA);
        mTvTitle.setText(mTvLiveInfo.getTitle());
        mTvDesc.setText(mTvLiveInfo.getDescription());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_video_desc;
    }
}
