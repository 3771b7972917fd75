/*
 * Builds a vlayout section with one row that contains a horizontal RecyclerView of micro-video
 * articles. The adapter owns the article list, and every add or set call triggers a full data-set
 * change, because the whole strip sits in that single outer row. Each bind creates a new
 * NewsMicroVideoAdapter over the list and gives it a horizontal LinearLayoutManager. A tap in the
 * inner list is forwarded to NewsMicroVideoListener as an inner index, and callers can pass that
 * index to getAfterCurList to get the articles from the tapped item to the end.
 */
package com.eltalio.etuoke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewOnItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

//*****************************************************************
// 本地新闻栏目微视频适配器
//*****************************************************************
public class LocalNewsMicroVideoAdapter extends DelegateAdapter.Adapter<LocalNewsMicroVideoAdapter.LocalNewsMicroVideoHolder> {
    private Context mContext;
    private List<Article> mDataList;
    /**
     * A single buffer that getAfterCurList clears and refills on every call, so a list returned
     * earlier changes on the next call.
     */
    private List<Article> mAfterCurList;
    private NewsMicroVideoListener mListener;

    public LocalNewsMicroVideoAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
        mAfterCurList = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public LocalNewsMicroVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not with the parent's context.
        return new LocalNewsMicroVideoHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_news_micro_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocalNewsMicroVideoHolder holder, final int position) {
        // A new inner adapter and a new layout manager are created on every bind of the single
        // row.
        final NewsMicroVideoAdapter adapter = new NewsMicroVideoAdapter();
        holder.recy_target.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        holder.recy_target.setAdapter(adapter);
        adapter.setData(mDataList);
        adapter.setItemClick(new RecyclerViewOnItemClickListener<Article>() {
            @Override
            public void onItemClick(RecyclerViewBaseHolder holder, Article data) {
                if (mListener != null) {
                    // Reports the tapped holder's position inside the inner list, not the outer
                    // position, which is always 0 here.
                    mListener.setItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(NewsMicroVideoListener listener) {
        mListener = listener;
    }

    public void addData(Article data) {
        mDataList.add(data);
        // A full refresh is used because the one outer row holds every article, so there is no
        // per-item range to report.
        notifyDataSetChanged();
    }

    public void addData(Article... data) {
        // Null or empty input changes nothing and sends no notification.
        if (data != null && data.length > 0) {
            Collections.addAll(mDataList, data);
            notifyDataSetChanged();
        }
    }

    public void addData(Collection<Article> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public List<Article> getAfterCurList(int positon) {
        mAfterCurList.clear();
        // Copies from positon inclusive to the end. With 5 articles and positon 2, the result
        // holds items 2, 3 and 4. A positon at or past the size gives an empty list, and a
        // negative one throws when get is called.
        for (int i = positon; i < mDataList.size(); i++) {
            mAfterCurList.add(mDataList.get(i));
        }
        return mAfterCurList;
    }

    public void setData(Collection<Article> dataList) {
        // Clears first, so null leaves an empty list, and the refresh is sent either way.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }


    public void setData(Article... data) {
        mDataList.clear();
        if (data != null) {
            Collections.addAll(mDataList, data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always one outer row, which holds the entire horizontal strip.
        return 1;
    }

    static class LocalNewsMicroVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recy_target)
        RecyclerView recy_target;

        public LocalNewsMicroVideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the index of the tapped video within the inner horizontal list.
     */
    public interface NewsMicroVideoListener {
        void setItemClick(int positon);
    }
}
