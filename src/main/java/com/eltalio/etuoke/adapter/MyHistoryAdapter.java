/*
 * Recycler-list adapter for BrowseHistory items: it registers one row layout in the base adapter's
 * resource list and wraps each row view it is handed in a MyHistoryHolder, so all rows share one
 * holder type.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.MyHistoryHolder;
import com.eltalio.etuoke.model.BrowseHistory;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class MyHistoryAdapter extends RecyclerViewBaseAdapter<BrowseHistory> {

    @Override
    public RecyclerViewBaseHolder<BrowseHistory> onCreateViewHolder(View v, int viewType) {
        return new MyHistoryHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_my_history);
    }
}
