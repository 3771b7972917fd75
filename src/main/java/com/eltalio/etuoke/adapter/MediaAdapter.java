/*
 * Shows Column items through RecyclerViewBaseAdapter using one item layout, creating a MediaHolder
 * for each view the base class inflates.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.MediaHolder;
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

//*****************************************************************
// 媒体
//*****************************************************************
public class MediaAdapter extends RecyclerViewBaseAdapter<Column> {
    @Override
    public RecyclerViewBaseHolder<Column> onCreateViewHolder(View itemView, int viewType) {
        // Every view type maps to MediaHolder, since only one layout is registered.
        return new MediaHolder(itemView);
    }

    @Override
    public void addToResourceList(List<Integer> resourceList) {
        // Adds the single layout this adapter contributes to the list supplied by the base
        // adapter.
        resourceList.add(R.layout.item_media);
    }
}
