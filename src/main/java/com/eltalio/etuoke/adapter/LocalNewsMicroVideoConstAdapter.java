/*
 * Builds a vlayout section that always has exactly one row showing a fixed micro-video header
 * layout. No data is involved. The holder keeps no view references and onBindViewHolder does
 * nothing, so the row's content comes entirely from the inflated layout.
 */
package com.eltalio.etuoke.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eltalio.etuoke.R;

//*****************************************************************
// 微视频固定栏目
//*****************************************************************
public class LocalNewsMicroVideoConstAdapter extends DelegateAdapter.Adapter<LocalNewsMicroVideoConstAdapter.MicroVideoConstHolder> {

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public MicroVideoConstHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MicroVideoConstHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_micro_video_const, parent, false));
    }

    @Override
    public int getItemCount() {
        // Exactly one row, whatever the state of other sections.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull MicroVideoConstHolder holder, int position) {
    }

    static class MicroVideoConstHolder extends RecyclerView.ViewHolder {

        /**
         * Stores no child views, because binding never touches them.
         */
        public MicroVideoConstHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
