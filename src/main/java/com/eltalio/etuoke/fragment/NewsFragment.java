/*
 * Builds the news screen. It asks the server for the news sub-columns, lists their names in a
 * horizontal tab strip and shows one child fragment per sub-column in a ViewPager. initData
 * creates both adapters, bindData starts the request, and bindTabInfo turns the stored response
 * into tabs and pages. Tabs and pages stay in step both ways: selecting a page marks its tab, and
 * tapping a tab moves the pager.
 */
package com.eltalio.etuoke.fragment;

import android.os.Bundle;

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
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {
    private static final String ENTER_DATA = "enter_data";

    @BindView(R.id.vp_container)
    ViewPager mVpContainer;
    @BindView(R.id.recy_target)
    RecyclerView mRecyTarget;
    private ViewPagerTripAdapter mViewPagerTripAdapter;
    private BaseNewsTab mBaseNewsTab;
    VideoProductAdapter mVideoProductAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NewsFragment.
     */
    public static NewsFragment newInstance(String data) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTER_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        // Pages are managed by the child fragment manager, so each news page lives as a child of
        // this fragment.
        mVideoProductAdapter = new VideoProductAdapter(getChildFragmentManager());
        mViewPagerTripAdapter = new ViewPagerTripAdapter();
        mRecyTarget.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index can be used directly as the tab index because bindTabInfo builds
                // both lists from one list in the same order.
                mViewPagerTripAdapter.setChoosePosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPagerTripAdapter.setItemClick(new RecyclerViewOnItemClickListener<String>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder recyclerViewBaseHolder, String s) {
                // Scrolls smoothly to the tapped tab's page. The change then returns through
                // onPageSelected, which marks the tab.
                mVpContainer.setCurrentItem(recyclerViewBaseHolder.getPosition(), true);
            }
        });
    }

    /**
     * 获取频道子菜单列表
     */
    private void fetchTabList() {
        // The cid comes from the cached App.sAllBaseColumn: the first column named 新闻 supplies its
        // id. If the cache is empty or no column matches, the request carries only the order
        // parameter.
        NetParamBuilder builder = new NetParamBuilder();
        if (EmptyUtils.isNotEmpty(App.sAllBaseColumn)) {
            for (Column column : App.sAllBaseColumn.getColumns()) {
                if (column.getColumnName().equals("新闻")) {
                    builder.addParam("cid", column.getColumnID());
                    break;
                }
            }
        }
        builder.addParam("order", "asc");
        UserApi.createApi().getSubNewsColumns(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallback<BaseNewsTab>() {
            @Override
            public void onSubscribe(Disposable d) {
                rxAddDisposable(d);
            }

            @Override
            public void onNext(BaseNewsTab baseNewsTab) {
                super.onNext(baseNewsTab);
                // The response is stored before bindTabInfo reads it. This callback runs on the
                // main thread, so views can be changed here.
                mBaseNewsTab = baseNewsTab;
                bindTabInfo();
            }
        });
    }

    /**
     * 绑定标签的信息
     */
    private void bindTabInfo() {
        // If the stored response is empty, nothing is built and the strip and pager stay as they
        // were.
        if (EmptyUtils.isNotEmpty(mBaseNewsTab)) {
            List<String> tagList = new ArrayList<>();
            for (BaseArticle baseArticle : mBaseNewsTab.getList()) {
                tagList.add(baseArticle.getColumn().getColumnName());
            }
            mViewPagerTripAdapter.setData(tagList);
            // A second pass builds the pages in tab order. A column named 本地 gets
            // LocalNewsFragment, one whose full column is 专题 gets SpecialFragment, and all others
            // get HomeItemFragment. The name check runs first, so a column that matches both
            // becomes a local page.
            for (BaseArticle baseArticle : mBaseNewsTab.getList()) {
                if (baseArticle.getColumn().getColumnName().equals("本地")) {
                    mVideoProductAdapter.addData(LocalNewsFragment.newInstance(baseArticle));
                } else if (baseArticle.getColumn().getFullColumn().equals("专题")) {
                    mVideoProductAdapter.addData(SpecialFragment.newInstance(baseArticle));
                } else {
                    mVideoProductAdapter.addData(HomeItemFragment.newInstance(baseArticle));
                }
            }
            // The pager adapter is attached only after all pages have been added.
            mVpContainer.setAdapter(mVideoProductAdapter);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_news;
    }
}
