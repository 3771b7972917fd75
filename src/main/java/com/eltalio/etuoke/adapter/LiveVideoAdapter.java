/*
 * Shows Article items for a live video list in one row style: each item gets a LiveVideoHolder on
 * the layout_item_live_video layout, whatever its view type.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.LiveVideoHolder;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

/**
 * 直播视频列表适配器
 */
public class LiveVideoAdapter extends RecyclerViewBaseAdapter<Article> {



    @Override
    public RecyclerViewBaseHolder<Article> onCreateViewHolder(View itemView, int viewType) {
        // viewType is ignored, so every row uses this holder.
        LiveVideoHolder liveVideoHolder = new LiveVideoHolder(itemView);
        return liveVideoHolder;
    }

    @Override
    public void addToResourceList(List<Integer> resources) {
        // The only layout registered, matching the single holder kind.
        resources.add(R.layout.layout_item_live_video);
    }
}
