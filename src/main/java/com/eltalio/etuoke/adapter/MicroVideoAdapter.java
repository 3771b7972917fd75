/*
 * Shows Article items through RecyclerViewBaseAdapter using one micro-video layout, creating a
 * MicroVideoHolder for each view the base class inflates.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.MicroVideoHolder;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

//*****************************************************************
// 微视频
//*****************************************************************
public class MicroVideoAdapter extends RecyclerViewBaseAdapter<Article> {

    @Override
    public RecyclerViewBaseHolder<Article> onCreateViewHolder(View itemView, int viewType) {
        // The view type is ignored, so every row becomes a MicroVideoHolder.
        return new MicroVideoHolder(itemView);
    }

    @Override
    public void addToResourceList(List<Integer> resourceIdList) {
        // Registers the only layout this adapter uses with the base adapter's list.
        resourceIdList.add(R.layout.layout_item_micro_video);
    }
}
