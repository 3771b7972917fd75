/*
 * Backs a pager with a list of BaseFragment pages through FragmentStatePagerAdapter. The addData
 * overloads append pages and the setData overloads replace them all. Each change that reaches the
 * list calls notifyDataSetChanged. getItem and getCount both read the same list.
 */
package com.eltalio.etuoke.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eltalio.etuoke.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 基础FragmentPager适配器
 */
public class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page order equals list order, and duplicates are not filtered out. The field is protected,
     * so subclasses can read or change the list directly.
     */
    protected List<BaseFragment> mFragmentList;
    public BaseFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        mFragmentList = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from List.get.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * 添加数据
     * @param fragment
     */
    public void addData(BaseFragment fragment){
        mFragmentList.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     * @param fragments
     */
    public void addData(BaseFragment...fragments){
        // Null or empty input changes nothing and sends no notification.
        if (fragments != null && fragments.length > 0){
            Collections.addAll(mFragmentList, fragments);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     * @param fragments
     */
    public void addData(Collection<BaseFragment> fragments){
        // As with the varargs form, a null or empty collection is ignored.
        if (fragments != null && fragments.size() > 0){
            mFragmentList.addAll(fragments);
            notifyDataSetChanged();
        }
    }

    /**
     * 重置数据
     * @param fragments
     */
    public void setData(Collection<BaseFragment> fragments){
        // The list is cleared first, so null or empty input leaves zero pages. The notification is
        // sent in every case, for example setData() with no arguments gives a count of 0.
        mFragmentList.clear();
        if (fragments != null && fragments.size() > 0){
            mFragmentList.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     * @param fragments
     */
    public void setData(BaseFragment...fragments){
        // Same rule as the collection form: clear the list, add any given fragments, then always
        // notify.
        mFragmentList.clear();
        if (fragments != null && fragments.length > 0){
            Collections.addAll(mFragmentList, fragments);
        }
        notifyDataSetChanged();
    }
}
