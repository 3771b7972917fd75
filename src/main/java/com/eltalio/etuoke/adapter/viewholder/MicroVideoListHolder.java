/*
 * Binds an Article to a micro-video list item. A VideoView receives the video url, three counters
 * show the praise, discussion and share totals, an image shows the pic1 thumbnail, and a text view
 * shows the title. All fields except video_view are public, so code outside the holder can reach
 * those views directly.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class MicroVideoListHolder extends RecyclerViewBaseHolder<Article> {

    @BindView(R.id.video_view)
    VideoView video_view;
    @BindView(R.id.tv_count_praise)
    public CustomTextView tv_count_praise;
    @BindView(R.id.tv_count_discuss)
    public CustomTextView tv_count_discuss;
    @BindView(R.id.img_thumb)
    public ImageView img_thumb;
    @BindView(R.id.tv_count_share)
    public CustomTextView tv_count_share;
    @BindView(R.id.tv_title)
    public CustomTextView tv_title;

    public MicroVideoListHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(Article data) {
        // setVideoPath only sets the source, so playback is not started here.
        video_view.setVideoPath(data.getVideoUrl());
        // Each count is turned into text with String.valueOf before setText, so a numeric value is
        // never read as a string resource id.
        tv_count_praise.setText(String.valueOf(data.getCountPraise()));
        tv_count_discuss.setText(String.valueOf(data.getCountDiscuss()));
        tv_count_share.setText(String.valueOf(data.getCountShare()));
        tv_title.setText(String.valueOf(data.getTitle()));
        // The thumbnail loads from pic1 through the shared image loader, using the row's context.
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),img_thumb,data.getPic1());
    }
}
