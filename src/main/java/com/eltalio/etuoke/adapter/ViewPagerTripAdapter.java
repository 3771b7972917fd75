/*
 * Tab-strip adapter over String items: it inflates the news tab layout into ViewPagerTripHolder
 * rows. After the base binding, it marks the row whose position equals choosePosition with a
 * visible underline and bold text.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.ViewPagerTripHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class ViewPagerTripAdapter extends RecyclerViewBaseAdapter<String> {

    @Override
    public RecyclerViewBaseHolder<String> onCreateViewHolder(View v, int viewType) {
        return new ViewPagerTripHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_news_tab);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewBaseHolder<String> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Every bind sets both the line and the bold flag, because recycled holders carry the last
        // row's state. INVISIBLE rather than GONE keeps the line's space in the layout for rows
        // that are not chosen.
        if (choosePosition==position){
            ((ViewPagerTripHolder)holder).v_line.setVisibility(View.VISIBLE);
            ((ViewPagerTripHolder)holder).tv_content.setFakeBoldText(true);
        }else{
            ((ViewPagerTripHolder)holder).v_line.setVisibility(View.INVISIBLE);
            ((ViewPagerTripHolder)holder).tv_content.setFakeBoldText(false);
        }
    }
}
