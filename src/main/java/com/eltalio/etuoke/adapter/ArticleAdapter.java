/*
 * Shows a list of Article items in five row styles, choosing the style for each item from its
 * video URL, big-picture flag and picture fields. getItemViewType returns a style constant, and
 * onCreateViewHolder turns that constant into the matching holder. addToResourceList supplies the
 * five layouts in the same order as the constants. For video rows, holdHandler also wires the like
 * and favourite areas to the listener given through setArticleListener, passing back the holder
 * and the bound article.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.adapter.viewholder.BigPicHolder;
import com.eltalio.etuoke.adapter.viewholder.OnePicHolder;
import com.eltalio.etuoke.adapter.viewholder.OnlyTextHolder;
import com.eltalio.etuoke.adapter.viewholder.ThreePicHolder;
import com.eltalio.etuoke.adapter.viewholder.VideoHolder;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseAdapter;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

import java.util.List;

/**
 * 文章适配器
 */
public class ArticleAdapter extends RecyclerViewBaseAdapter<Article> {
    /**
     * View-type constants. Their values 0–4 follow the order in which addToResourceList adds the
     * layouts, so changing one means changing the other.
     */
    private final int ONLY_TEXT = 0;
    private final int ONE_PIC = 1;
    private final int THREE_PIC = 2;
    private final int BIG_PIC = 3;
    private final int VIDEO = 4;
    /**
     * Stays null until setArticleListener is called. It is read at bind time, so rows bound before
     * it is set get no like or favourite clicks until they are bound again.
     */
    private ArticleListener mArticleListener;

    @Override
    public RecyclerViewBaseHolder<Article> onCreateViewHolder(View itemView, int viewType) {
        switch (viewType) {
            case ONLY_TEXT:
                return new OnlyTextHolder(itemView);
            case ONE_PIC:
                return new OnePicHolder(itemView);
            case THREE_PIC:
                return new ThreePicHolder(itemView);
            case BIG_PIC:
                return new BigPicHolder(itemView);
            case VIDEO:
                return new VideoHolder(itemView);
            // Any view type outside 0–4 falls back to the text-only holder.
            default:
                return new OnlyTextHolder(itemView);
        }
    }

    @Override
    public void addToResourceList(List<Integer> resources) {
        // The layouts are added in the order of the type constants, from text-only (0) to video
        // (4).
        resources.add(R.layout.layout_item_only_text);
        resources.add(R.layout.layout_item_one_pic);
        resources.add(R.layout.layout_item_three_pic);
        resources.add(R.layout.layout_item_big_pic);
        resources.add(R.layout.layout_item_video);
    }

    @Override
    public void holdHandler(final Article data, final RecyclerViewBaseHolder<Article> holder) {
        // The base binding runs first, and the video click wiring below is added on top of it.
        super.holdHandler(data, holder);
        // The handlers are set again on every bind, so a recycled holder always reports the
        // article it currently shows.
        if (holder instanceof VideoHolder && EmptyUtils.isNotEmpty(mArticleListener)){
            final VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.lay_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mArticleListener.onPraiseClick(holder,data);
                }
            });
            videoHolder.lay_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mArticleListener.onFavClick(holder,data);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position, Article item) {
        // The checks run in priority order. An item with a video URL is VIDEO even if it has
        // pictures, and bigPic equal to 1 wins over pictures. Only all three of pic1 to pic3 give
        // THREE_PIC. pic1 alone, or pic1 and pic2 without pic3, gives ONE_PIC. Anything else is
        // ONLY_TEXT.
        if (EmptyUtils.isNotEmpty(item.getVideoUrl())) return VIDEO;
        if (1 == item.getBigPic()) return BIG_PIC;
        if (EmptyUtils.isNotEmpty(item.getPic1()) && EmptyUtils.isNotEmpty(item.getPic2()) && EmptyUtils.isNotEmpty(item.getPic3()))
            return THREE_PIC;
        if (EmptyUtils.isNotEmpty(item.getPic1()))
            return ONE_PIC;
        return ONLY_TEXT;
    }

    /**
     * 设置监听事件
     * @param articleListener
     */
    public void setArticleListener(ArticleListener articleListener) {
        mArticleListener = articleListener;
    }

    /**
     * Callbacks for the like and favourite areas of a video row. Each receives the holder and the
     * article that were bound when the handler was attached.
     */
    public interface ArticleListener {
        /**
         * 点赞点击事件
         * @param holder
         * @param data
         */
        void onPraiseClick(RecyclerViewBaseHolder<Article> holder,Article data);

        /**
         * 收藏点击事件
         * @param holder
         * @param data
         */
        void onFavClick(RecyclerViewBaseHolder<Article> holder,Article data);
    }
}
