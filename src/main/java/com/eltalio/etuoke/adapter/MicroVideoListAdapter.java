/*
 * Lists Article items on top of RecyclerViewBaseAdapter with one page layout, creating a
 * MicroVideoListHolder for each. Its holdHandler override first runs the base handling. Then, only
 * for MicroVideoListHolder rows and only when a listener is set, it wires the share, praise and
 * discuss counters to the matching MicroVideoListener callback, passing the row's holder and its
 * bound article.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.MicroVideoListHolder;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

//*****************************************************************
// 微视频
//*****************************************************************
public class MicroVideoListAdapter extends RecyclerViewBaseAdapter<Article> {
    private MicroVideoListener mListener;

    @Override
    public RecyclerViewBaseHolder<Article> onCreateViewHolder(View itemView, int viewType) {
        return new MicroVideoListHolder(itemView);
    }

    @Override
    public void addToResourceList(List<Integer> resourceIdList) {
        resourceIdList.add(R.layout.item_view_pager);
    }

    @Override
    public void holdHandler(final Article data, final RecyclerViewBaseHolder<Article> holder) {
        // Runs the base handling before the extra click wiring, so the base behaviour is kept.
        super.holdHandler(data, holder);
        if (holder instanceof MicroVideoListHolder) {
            final MicroVideoListHolder playerHolder = (MicroVideoListHolder) holder;
            // The listener is read at bind time, so setListener must be called before rows are
            // bound for the counters to get handlers.
            if (EmptyUtils.isNotEmpty(mListener)) {
                playerHolder.tv_count_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the holder together with the article, giving the callback access
                        // to that row's views.
                        mListener.onShareClick(playerHolder, data);
                    }
                });
                playerHolder.tv_count_praise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onPraiseClick(playerHolder, data);
                    }
                });
                playerHolder.tv_count_discuss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onDiscussClick(playerHolder, data);
                    }
                });
            }
        }
    }

    public void setListener(MicroVideoListener listener) {
        mListener = listener;
    }

    /**
     * Three callbacks, one per counter view, each receiving the tapped row's holder and article.
     */
    public interface MicroVideoListener {
        void onShareClick(MicroVideoListHolder viewHolder, Article data);

        void onPraiseClick(MicroVideoListHolder viewHolder, Article data);

        void onDiscussClick(MicroVideoListHolder viewHolder, Article data);
    }
}
