/*
 * Shows BaseSunColumn items in a single row style: every item gets a GovernmentHolder built on the
 * item_government layout.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.GovernmentHolder;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

/**
 * 问政适配器
 */
public class GovernmentAdapter extends RecyclerViewBaseAdapter<BaseSunColumn> {


    @Override
    public RecyclerViewBaseHolder<BaseSunColumn> onCreateViewHolder(View itemView, int viewType) {
        // viewType is ignored, because there is only one holder kind.
        GovernmentHolder holder = new GovernmentHolder(itemView);
        return holder;
    }

    @Override
    public void addToResourceList(List<Integer> resources) {
        // The only layout, matching the single holder kind.
        resources.add(R.layout.item_government);
    }
}
