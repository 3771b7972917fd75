/*
 * Recycler-list adapter for PeopleVoice items: it puts its single row layout into the base
 * adapter's resource list and wraps every row view it is handed in a PeopleVoiceHolder, so all
 * rows share that holder.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.PeopleVoiceHolder;
import com.eltalio.etuoke.model.PeopleVoice;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

public class PeopleVoiceAdapter extends RecyclerViewBaseAdapter<PeopleVoice> {

    @Override
    public RecyclerViewBaseHolder<PeopleVoice> onCreateViewHolder(View v, int viewType) {
        return new PeopleVoiceHolder(v);
    }

    @Override
    public void addToResourceList(List<Integer> viewIdList) {
        viewIdList.add(R.layout.layout_item_people_voice);
    }
}
