/*
 * Recycler-list adapter for BaseSunColumn items: it adds one row layout to the base adapter's
 * resource list and wraps each row view it receives in a ServiceHolder, ignoring viewType, so
 * every row uses the same holder.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.ServiceHolder;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class ServiceAdapter extends RecyclerViewBaseAdapter<BaseSunColumn> {

    @Override
    public RecyclerViewBaseHolder<BaseSunColumn> onCreateViewHolder(View v, int viewType) {
        return new ServiceHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_service);
    }
}
