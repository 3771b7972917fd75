/*
 * Builds a vlayout section with exactly one row holding an auto-looping pager of articles and a
 * line page indicator. setData stores the caller's list and requests a rebind. Each bind creates a
 * new NewsBannerAdapter over that list, installs it on the pager, passes on the click listener
 * when one is set, and then ties the indicator to the pager. There is no list until setData is
 * called, and the row still counts even before data arrives.
 */
package com.eltalio.etuoke.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.callback.ArticleClickListener;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.autoloopviewpager.AutoLoopViewPager;
import com.liukuais.lkuilib.widget.viewpagerindicator.LinePageIndicator;

import java.util.List;

public class LocalNewsBannerAdapter extends DelegateAdapter.Adapter<LocalNewsBannerAdapter.BannerHolder> {
    private ArticleClickListener mListener;
    private List<Article> mDataList;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        // When this check fails nothing in the holder is touched, so the pager keeps any adapter
        // installed by an earlier bind.
        if (EmptyUtils.isNotEmpty(mDataList)) {
            final NewsBannerAdapter newsBannerAdapter = new NewsBannerAdapter();
            newsBannerAdapter.setData(mDataList);
            holder.auto_vp_container.setAdapter(newsBannerAdapter);
            // The listener is read at bind time, so a later setListener takes effect only on the
            // next bind.
            if (EmptyUtils.isNotEmpty(mListener)){
                newsBannerAdapter.setListener(mListener);
            }
            // Attached after the pager has its adapter, so the indicator is linked to a pager that
            // already has pages.
            holder.cpi_dot.setViewPager(holder.auto_vp_container);
        }
    }

    public void setData(List<Article> dataList) {
        // Keeps the caller's list object itself, so later changes made by the caller show up at
        // the next bind.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setListener(ArticleClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // Always one row, because the whole banner lives inside a single item.
        return 1;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.auto_vp_container)
        AutoLoopViewPager auto_vp_container;
        @BindView(R.id.cpi_dot)
        LinePageIndicator cpi_dot;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            // Fills auto_vp_container and cpi_dot from the item view through the matching binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
