/*
 * Recycler-list adapter for LiveComment items: it adds one row layout to the base adapter's
 * resource list and wraps each row view it is handed in a VideoChatHolder, so all rows share one
 * holder type.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.VideoChatHolder;
import com.eltalio.etuoke.model.LiveComment;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class VideoChatAdapter extends RecyclerViewBaseAdapter<LiveComment> {

    @Override
    public RecyclerViewBaseHolder<LiveComment> onCreateViewHolder(View v, int viewType) {
        return new VideoChatHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_video_chat);
    }
}
