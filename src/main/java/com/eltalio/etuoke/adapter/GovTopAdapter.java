/*
 * Lays out BaseSunColumn items in a four-column vlayout grid, with each cell showing the column's
 * small image and full name. setData replaces the items and refreshes the grid. onBindViewHolder
 * takes the item at the position and sets a click handler that passes it to the listener from
 * setListener.
 */
package com.eltalio.etuoke.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class GovTopAdapter extends DelegateAdapter.Adapter<GovTopAdapter.GovTopHolder> {
    /**
     * The backing list is changed only through setData.
     */
    private List<BaseSunColumn> mDataList;
    private GovTopListener mListener;

    public GovTopAdapter(){
        mDataList = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four cells per row. With auto-expand off, cells in a partial last row keep their column
        // width; for example, 6 items give rows of 4 and 2, with two empty slots.
        GridLayoutHelper helper = new GridLayoutHelper(4);
        helper.setAutoExpand(false);
        return helper;
    }

    @Override
    public GovTopHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GovTopHolder holder = new GovTopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_gov_top, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GovTopHolder holder, int position) {
        // The item is final so the click handler captures this cell's item.
        final BaseSunColumn item = mDataList.get(position);
        ImageLoaderManager.getInstance().displayImg(holder.itemView.getContext(),holder.iv_gov_icon,item.getColumn().getSmallImgUrl());
        holder.tv_gov_name.setText(item.getColumn().getFullColumn());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the cell is clicked, so a listener set after
                // binding still receives clicks.
                if (EmptyUtils.isNotEmpty(mListener)){
                    mListener.onItemClick(item);
                }
            }
        });
    }

    public void setData(List<BaseSunColumn> list){
        // Input that EmptyUtils reports as empty is ignored, so the grid keeps its old items
        // instead of clearing. This method cannot empty the grid.
        if (EmptyUtils.isNotEmpty(list)){
            mDataList.clear();
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class GovTopHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_gov_icon)
        AppCompatImageView iv_gov_icon;
        @BindView(R.id.tv_gov_name)
        CustomTextView tv_gov_name;
        public GovTopHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(GovTopListener listener) {
        mListener = listener;
    }

    public interface GovTopListener{
        void onItemClick(BaseSunColumn sunColumn);
    }
}
