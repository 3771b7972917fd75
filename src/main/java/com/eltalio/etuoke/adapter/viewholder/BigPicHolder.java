/*
 * Fills a large-picture list row from an Article. The constructor has ButterKnife assign the three
 * view fields through BigPicHolder_ViewBinding. Each onBind call then loads pic1 into the image
 * and writes the title and a formatted publish time into the reused views.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.DateUtils;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class BigPicHolder extends RecyclerViewBaseHolder<Article> {

    /**
     * Bound fields stay non-private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.tv_time)
    CustomTextView tv_time;
    @BindView(R.id.iv_big_pic)
    AppCompatImageView iv_big_pic;

    public BigPicHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(Article data) {
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),iv_big_pic,data.getPic1());
        tv_title.setText(data.getTitle());
        // The raw publish time goes through DateUtils.formatNewsDate before display, so the text
        // depends on that helper's formatting.
        tv_time.setText(DateUtils.formatNewsDate(data.getPublishTime()));
    }
}
