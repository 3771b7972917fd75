/*
 * Recycler-list adapter for plain String items: it registers one row layout in the base adapter's
 * resource list and wraps every row view it gets in a TestHolder.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.TestHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class TestAdapter extends RecyclerViewBaseAdapter<String> {

    @Override
    public RecyclerViewBaseHolder<String> onCreateViewHolder(View v, int viewType) {
        return new TestHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_test);
    }
}
