/*
 * Builds a vlayout section that stacks articles in one vertical column and gives each article one
 * of five row layouts based on its fields. getItemViewType picks the layout code and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder passes the article to holders
 * derived from RecyclerViewBaseHolder and attaches the article click listener to every row type
 * except video. The adapter owns its list. The add methods append items and report the exact
 * inserted range, while the set methods replace the whole list and refresh every row.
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
import com.eltalio.etuoke.adapter.viewholder.BigPicHolder;
import com.eltalio.etuoke.adapter.viewholder.OnePicHolder;
import com.eltalio.etuoke.adapter.viewholder.OnlyTextHolder;
import com.eltalio.etuoke.adapter.viewholder.ThreePicHolder;
import com.eltalio.etuoke.adapter.viewholder.VideoHolder;
import com.eltalio.etuoke.callback.ArticleClickListener;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class LocalNewsArticleAdapter extends DelegateAdapter.Adapter {

    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder. Any code
     * that matches none of the four explicit cases falls to the text-only layout.
     */
    private final int ONLY_TEXT = 0;
    private final int ONE_PIC = 1;
    private final int THREE_PIC = 2;
    private final int BIG_PIC = 3;
    private final int VIDEO = 4;
    private List<Article> mDataList;
    private ArticleClickListener mListener;

    public LocalNewsArticleAdapter() {
        mDataList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in priority order: a video URL wins, then a bigPic flag equal to 1, then all
        // three pictures, then the first picture alone. For example, an article with pic1 and pic2
        // but no pic3 gets ONE_PIC, because the three-picture test needs all three.
        Article article = mDataList.get(position);
        if (EmptyUtils.isNotEmpty(article.getVideoUrl())) {
            return VIDEO;
        } else if (1 == article.getBigPic()) {
            return BIG_PIC;
        } else if (EmptyUtils.isNotEmpty(article.getPic1()) &&
                EmptyUtils.isNotEmpty(article.getPic2()) &&
                EmptyUtils.isNotEmpty(article.getPic3())) {
            return THREE_PIC;
        } else if (EmptyUtils.isNotEmpty(article.getPic1())) {
            return ONE_PIC;
        }
        return ONLY_TEXT;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Places one article per row, stacked vertically, inside the delegate layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIDEO:
                return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_video, parent, false));
            case BIG_PIC:
                return new BigPicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_big_pic, parent, false));
            case THREE_PIC:
                return new ThreePicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_three_pic, parent, false));
            case ONE_PIC:
                return new OnePicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_one_pic, parent, false));
            default:
                return new OnlyTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_only_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only holders extending RecyclerViewBaseHolder receive article data here.
        if (holder instanceof RecyclerViewBaseHolder) {
            ((RecyclerViewBaseHolder) holder).onBind(mDataList.get(position));
        }
        // VideoHolder rows are left out, so tapping a video row never reaches mListener from this
        // adapter. The listener is read at bind time, so rows bound before setListener is called
        // get no handler until they are bound again.
        if (holder instanceof OnlyTextHolder || holder instanceof OnePicHolder ||
                holder instanceof BigPicHolder || holder instanceof ThreePicHolder) {
            if (mListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks up the article by the position captured when the row was bound,
                        // not by the holder's current adapter position.
                        mListener.onArticleClick(mDataList.get(position));
                    }
                });
            }
        }
    }

    public void setListener(ArticleClickListener listener) {
        mListener = listener;
    }

    /**
     * Reads index size - 1, so an empty list makes this throw IndexOutOfBoundsException.
     */
    public Article getLastData() {
        return mDataList.get(mDataList.size() - 1);
    }

    public void addData(Article data) {
        mDataList.add(data);
        // Reports only the new last index. Adding to a list of 3 notifies an insertion at index 3.
        notifyItemInserted(mDataList.size() - 1);
    }

    public void addData(Article... data) {
        if (data != null && data.length > 0) {
            // The size is taken before appending so the range starts at the first new item. With 4
            // existing items and 2 added, this notifies a range starting at 4 with a count of 2.
            // Null or empty varargs change nothing and send no notification.
            int originSize = mDataList.size();
            Collections.addAll(mDataList, data);
            notifyItemRangeInserted(originSize, data.length);
        }
    }

    public void addData(Collection<Article> dataList) {
        // The same range rule applies as for the varargs overload. A null or empty collection is
        // ignored without any notification.
        if (dataList != null && dataList.size() > 0) {
            int originSize = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(originSize, dataList.size());
        }
    }

    public void setData(Collection<Article> dataList) {
        // Clears first, so a null argument leaves an empty list. A full data-set change is sent in
        // both cases.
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
        return mDataList.size();
    }
}
