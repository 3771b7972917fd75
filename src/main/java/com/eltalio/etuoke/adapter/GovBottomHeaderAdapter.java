/*
 * Supplies one fixed row to a vlayout DelegateAdapter. It inflates layout_item_gov_bottom_header
 * under a linear helper and binds nothing, so the row shows the layout exactly as defined.
 */
package com.eltalio.etuoke.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eltalio.etuoke.R;

public class GovBottomHeaderAdapter extends DelegateAdapter.Adapter{


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GovBottomHeaderHolder holder = new GovBottomHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_gov_bottom_header, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    /**
     * Nothing is bound here; the row's content comes entirely from the layout.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    class GovBottomHeaderHolder extends RecyclerView.ViewHolder{

        public GovBottomHeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
