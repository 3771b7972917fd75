/*
 * Recycler-list adapter for MyComment items: it adds one row layout to the base adapter's resource
 * list and wraps each row view it receives in a MyCommentHolder, ignoring viewType, so every row
 * uses the same holder.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.MyCommentHolder;
import com.eltalio.etuoke.model.MyComment;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class MyCommentAdapter extends RecyclerViewBaseAdapter<MyComment> {

    @Override
    public RecyclerViewBaseHolder<MyComment> onCreateViewHolder(View v, int viewType) {
        return new MyCommentHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_my_comment);
    }
}
