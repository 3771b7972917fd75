/*
 * Shows a video section as a horizontal strip of tab names above a ViewPager of child fragments.
 * fetchTabList asks the server for the sub-columns of the column in App.sAllBaseColumn whose name
 * matches a fixed literal. It stores the reply in mBaseTab and calls bindTabInfo, which fills the
 * strip with names and the pager with one fragment per recognised column. Strip and pager follow
 * each other: a page change moves the strip's highlight, and tapping a strip item scrolls the
 * pager. Both adapters are created in initData, so setListener and the network callback need it to
 * have run first.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.eltalio.etuoke.App;
import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.VideoProductAdapter;
import com.eltalio.etuoke.adapter.ViewPagerTripAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.model.BaseNewsTab;
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {

    /**
     * Key for the newInstance argument; nothing in this class reads the value back.
     */
    private static final String ENTER_DATA = "enter_data";
    /**
     * Putting the value in the arguments Bundle lets it survive the framework recreating the
     * fragment.
     */
    public static VideoFragment newInstance(String data){
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTER_DATA,data);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @BindView(R.id.vp_container)
    ViewPager mVpContainer;
    @BindView(R.id.recy_target)
    RecyclerView mRecyTarget;
    private ViewPagerTripAdapter mViewPagerTripAdapter;
    /**
     * Filled with child fragments in bindTabInfo and attached to the pager only after they are
     * added.
     */
    VideoProductAdapter mVideoProductAdapter;
    /**
     * Last tab reply from the server; null until the request delivers a result.
     */
    private BaseNewsTab mBaseTab;

    @Override
    protected int getContentView() {
        return R.layout.fragment_video;
    }


    @Override
    protected void initData() {
        super.initData();
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        mVideoProductAdapter = new VideoProductAdapter(getChildFragmentManager());
        mViewPagerTripAdapter = new ViewPagerTripAdapter();
        mRecyTarget.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        mRecyTarget.setAdapter(mViewPagerTripAdapter);

    }

    @Override
    protected void bindView() {
        super.bindView();
        fetchTabList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the strip highlight to the page that was just selected.
                mViewPagerTripAdapter.setChoosePosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPagerTripAdapter.setItemClick(new RecyclerViewOnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder holder, String item) {
                // Uses the tapped item's position in the strip as the page index and scrolls there
                // with animation.
                mVpContainer.setCurrentItem(holder.getPosition(),true);
            }
        });
    }

    /**
     * If App.sAllBaseColumn is empty or no column name matches the literal, the request goes out
     * without a cid; order is always asc.
     */
    private void fetchTabList() {
        NetParamBuilder builder = new NetParamBuilder();
        if(EmptyUtils.isNotEmpty(App.sAllBaseColumn)){
            for(Column column:App.sAllBaseColumn.getColumns()){
                if(column.getColumnName().equals("视频")){
                    builder.addParam("cid",column.getColumnID());
                    // Stops at the first matching column, so a later duplicate name never
                    // overrides the cid.
                    break;
                }
            }
        }
        builder.addParam("order","asc");
        UserApi.createApi().getSubNewsColumns(builder.build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ObserverCallback<BaseNewsTab>(){
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to BaseFragment's rxAddDisposable.
                rxAddDisposable(d);
            }

            @Override
            public void onNext(BaseNewsTab baseNewsTab) {
                super.onNext(baseNewsTab);
                Log.e("Morgan","设置数据："+ GsonUtils.toJson(baseNewsTab.getList()));
                mBaseTab = baseNewsTab;
                bindTabInfo();
            }
        });
    }

    /**
     * Does nothing while mBaseTab is empty, so tabs are bound only after a reply has arrived.
     */
    private void bindTabInfo() {
        if(EmptyUtils.isNotEmpty(mBaseTab)){
            // Every item contributes a strip name, whether or not it later gets a page.
            List<String> tabNames = new ArrayList<String>();
            for(BaseArticle item:mBaseTab.getList()){
                tabNames.add(item.getColumn().getColumnName());
            }
            mViewPagerTripAdapter.setData(tabNames);
            // Example: a list whose items match the first, second and third literals in that order
            // yields VideoListFragment, MicroVideoFragment, LiveVideoFragment as pages 0 to 2; an
            // item matching none still gets a strip name but no page. The first test reads
            // getColumnName, the other two read getFullColumn.
            for(BaseArticle item:mBaseTab.getList()){
                if(item.getColumn().getColumnName().equals("视频")){
                    mVideoProductAdapter.addData(VideoListFragment.newInstance(""));
                }else if(item.getColumn().getFullColumn().equals("微视频")){
                    mVideoProductAdapter.addData(MicroVideoFragment.newInstance(""));
                }else if(item.getColumn().getFullColumn().equals("直播")){
                    mVideoProductAdapter.addData(LiveVideoFragment.newInstance(""));
                }
            }
            // The adapter is attached after all pages are added, so the pager sees the full page
            // count when it first lays out.
            mVpContainer.setAdapter(mVideoProductAdapter);
        }
    }
}
