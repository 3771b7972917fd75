/*
 * Shows an Article as an image-only cell. ButterKnife binds the single image field, and onBind
 * loads pic1 into it without writing any text.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class MicroVideoHolder extends RecyclerViewBaseHolder<Article> {

    /**
     * The only bound view. The binding class assigns it, so it cannot be private.
     */
    @BindView(R.id.iv_pic)
    AppCompatImageView iv_pic;

    public MicroVideoHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(Article data) {
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),iv_pic,data.getPic1());
    }
}
