/*
 * Shows a horizontal tab strip above a ViewPager of pages, one per child column of the column
 * carried by the BaseArticle argument. initData reads the argument and wires the strip. bindData
 * fetches the child columns in ascending order, and bindTabInfo turns the reply into one tab name
 * and one HomeItemFragment per child, in the same order. The two widgets stay in step by index: a
 * page change highlights the tab at that position, and a tab tap scrolls the pager to it.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.eltalio.etuoke.BaseFragment;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.VideoProductAdapter;
import com.eltalio.etuoke.adapter.ViewPagerTripAdapter;
import com.eltalio.etuoke.api.NetParamBuilder;
import com.eltalio.etuoke.api.UserApi;
import com.eltalio.etuoke.callback.ObserverCallback;
import com.eltalio.etuoke.model.BaseArticle;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.GsonUtils;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpecialFragment extends BaseFragment {
    private static final String ENTER_DATA = "enter_data";
    /**
     * Holds the latest reply from fetchTabList; its getColumns list defines both the tab names and
     * the pages.
     */
    private BaseSunColumn mBaseNewsTab;// 顶部tab标签列表
    @BindView(R.id.recy_target)
    RecyclerView mRecyTarget;
    @BindView(R.id.vp_container)
    ViewPager mVpContainer;
    VideoProductAdapter mVideoProductAdapter;
    private ViewPagerTripAdapter mViewPagerTripAdapter;
    private BaseArticle mBaseArticle;
    public static SpecialFragment newInstance(BaseArticle baseArticle) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTER_DATA, baseArticle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        mBaseArticle = (BaseArticle) getArguments().getSerializable(ENTER_DATA);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mVideoProductAdapter = new VideoProductAdapter(getChildFragmentManager());
        mViewPagerTripAdapter = new ViewPagerTripAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecyTarget.setLayoutManager(linearLayoutManager);
        mRecyTarget.setAdapter(mViewPagerTripAdapter);
    }

    @Override
    protected void bindData() {
        super.bindData();
        fetchTabList();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mVpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int v1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab equal to the current page index.
                mViewPagerTripAdapter.setChoosePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPagerTripAdapter.setItemClick(new RecyclerViewOnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder holder, String item) {
                // The tapped tab's position is used directly as the page index. This holds because
                // tabs and pages are built from the same column list in the same order.
                mVpContainer.setCurrentItem(holder.getPosition(),true);
            }
        });
    }



    private void fetchTabList() {
        NetParamBuilder builder = new NetParamBuilder();
        // The argument article must carry a column. The asc order asks for ascending child order,
        // which becomes the tab order.
        builder.addParam("cid", mBaseArticle.getColumn().getColumnID());
        builder.addParam("order", "asc");
        Observable<BaseSunColumn> observable = UserApi.createApi().getSunColumnList(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ObserverCallback<BaseSunColumn>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxAddDisposable(d);
            }

            @Override
            public void onNext(BaseSunColumn baseSunColumn) {
                super.onNext(baseSunColumn);
                Log.e("Kestrel", "设置数据：" + GsonUtils.toJson(baseSunColumn.getColumns()));
                mBaseNewsTab = baseSunColumn;
                bindTabInfo();
            }
        });
    }


    private void bindTabInfo(){
        // Nothing is built when no reply has been stored.
        if (EmptyUtils.isNotEmpty(mBaseNewsTab)) {
            List<String>tabStrings=new ArrayList<>();
            for (BaseSunColumn baseNewsTab : mBaseNewsTab.getColumns()) {
                tabStrings.add(baseNewsTab.getColumn().getColumnName());
            }
            mViewPagerTripAdapter.setData(tabStrings);

            for (BaseSunColumn baseNewsTab : mBaseNewsTab.getColumns()) {
                // Each page gets a new article holding only its child column; for example, the
                // third child column becomes the third tab and the third HomeItemFragment.
                BaseArticle baseArticle=new BaseArticle();
                baseArticle.setColumn(baseNewsTab.getColumn());
                mVideoProductAdapter.addData(HomeItemFragment.newInstance(baseArticle));
            }
            // The adapter is attached only after every page has been added.
            mVpContainer.setAdapter(mVideoProductAdapter);
        }
    }




    @Override
    protected int getContentView() {
        return R.layout.fragment_special;
    }
}
