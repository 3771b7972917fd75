/*
 * Recycler-list adapter for String rows that marks one row as picked. It supplies one row layout
 * and wraps each row in a RadioTimeHolder. After the base binding, it swaps that row's radio icon.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.RadioTimeHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class RadioTimeAdapter extends RecyclerViewBaseAdapter<String> {

    @Override
    public RecyclerViewBaseHolder<String> onCreateViewHolder(View v, int viewType) {
        return new RadioTimeHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_radio_time);
    }

    @Override
    public void holdHandler(String data, RecyclerViewBaseHolder<String> holder) {
        super.holdHandler(data, holder);
        // Compares the holder's adapter position against choosePosition from the base adapter.
        // Both branches set an icon because holders are recycled, and a reused row would otherwise
        // keep the chosen icon from its previous position.
        if (holder.getAdapterPosition()==choosePosition){
            ((RadioTimeHolder)holder).iv_radio_right.setImageResource(R.mipmap.icon_radio_choosed);
        }else{
            ((RadioTimeHolder)holder).iv_radio_right.setImageResource(R.mipmap.icon_radio_unchoose);
        }
    }
}
