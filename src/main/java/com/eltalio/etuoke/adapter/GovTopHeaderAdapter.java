/*
 * Supplies one fixed header row to a vlayout DelegateAdapter. It inflates
 * layout_item_gov_top_header under a linear helper and binds nothing.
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

public class GovTopHeaderAdapter extends DelegateAdapter.Adapter {


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        return helper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GovHeaderHolder headerHolder = new GovHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_gov_top_header, parent, false));
        return headerHolder;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    /**
     * Nothing is bound here; the row shows the layout as defined.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }


    public class GovHeaderHolder extends RecyclerView.ViewHolder{
        public GovHeaderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
