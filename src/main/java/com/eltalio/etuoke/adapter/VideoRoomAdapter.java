/*
 * Recycler-list adapter for LiveContent items: it adds one row layout to the base adapter's
 * resource list and wraps each row view it receives in a VideoRoomHolder, whatever the viewType.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.VideoRoomHolder;
import com.eltalio.etuoke.model.LiveContent;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class VideoRoomAdapter extends RecyclerViewBaseAdapter<LiveContent> {

    @Override
    public RecyclerViewBaseHolder<LiveContent> onCreateViewHolder(View v, int viewType) {
        return new VideoRoomHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_video_room);

    }
}
