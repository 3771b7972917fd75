/*
 * Recycler-list adapter for favorited Article items: it adds its single row layout to the base
 * adapter's resource list and wraps each row view it receives in a MyFavoritetHolder, whatever the
 * viewType.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.MyFavoritetHolder;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class MyFavoriteAdapter extends RecyclerViewBaseAdapter<Article> {


    @Override
    public RecyclerViewBaseHolder<Article> onCreateViewHolder(View v, int viewType) {
        return new MyFavoritetHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_my_favorite);
    }
}
