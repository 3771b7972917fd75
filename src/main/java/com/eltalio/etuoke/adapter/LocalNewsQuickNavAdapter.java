/*
 * Builds a vlayout grid section of quick-navigation columns, five cells per row, each showing a
 * column's small image and its name. setColumnList replaces the list with the caller's own list
 * and refreshes every cell. Each bind loads the icon through ImageLoaderManager, sets the name,
 * and, if a listener is present, attaches a click handler that reports the Column bound to that
 * cell.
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
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

//*****************************************************************
// 快捷导航栏适配器
//*****************************************************************
public class LocalNewsQuickNavAdapter extends DelegateAdapter.Adapter<LocalNewsQuickNavAdapter.QuickNavHolder> {

    private List<Column> mDataList;
    private ItemClickListener mListener;

    public LocalNewsQuickNavAdapter() {
        mDataList = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        // With auto-expand off, a short last row keeps five-column widths instead of stretching.
        // For example, 7 columns give a full row of 5 and a row of 2 at the same cell width.
        gridLayoutHelper.setAutoExpand(false);
        return gridLayoutHelper;
    }

    @NonNull
    @Override
    public QuickNavHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuickNavHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_quick_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuickNavHolder holder, int position) {
        // Declared final so the click handler reports the Column bound to this cell.
        final Column item = mDataList.get(position);
        ImageLoaderManager.getInstance().displayImg(holder.itemView.getContext(), holder.iv_icon, item.getSmallImgUrl());
        holder.tv_name.setText(item.getColumnName());
        // The listener is read at bind time, so it must be set before cells are bound for them to
        // receive handlers.
        if (EmptyUtils.isNotEmpty(mListener)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemClick(item);
                }
            });
        }
    }

    public void setColumnList(List<Column> dataList) {
        // Stores the caller's list without copying. It must not be null, because getItemCount
        // reads its size.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    static class QuickNavHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        AppCompatImageView iv_icon;
        @BindView(R.id.tv_name)
        CustomTextView tv_name;

        public QuickNavHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the Column whose cell was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(Column data);
    }
}
