/*
 * Shows an Article as a row with its title, a source-and-date line and three pictures. The
 * constructor binds the fields through ButterKnife. onBind loads pic1, pic2 and pic3 into their
 * image views in that order and then sets the two texts.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.DateUtils;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class ThreePicHolder extends RecyclerViewBaseHolder<Article> {



    @BindView(R.id.iv_pic1)
    AppCompatImageView iv_pic1;
    @BindView(R.id.iv_pic2)
    AppCompatImageView iv_pic2;
    @BindView(R.id.iv_pic3)
    AppCompatImageView iv_pic3;

    @BindView(R.id.tv_time)
    CustomTextView tv_time;
    @BindView(R.id.tv_title)
    CustomTextView tv_title;

    public ThreePicHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onBind(Article article) {

        // Each picture goes into its own fixed slot, one loader call per image, so pic2 always
        // fills the second image view whatever the other two hold.
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),iv_pic1,article.getPic1());
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),iv_pic2,article.getPic2());
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),iv_pic3,article.getPic3());
        // A present source is followed by one space before the date. An empty source leaves only
        // the date, as in the other article rows.
        String tvSource=EmptyUtils.isNotEmpty(article.getSource())? article.getSource()+" ":"";
        tv_time.setText(tvSource+ DateUtils.formatNewsDate(article.getPublishTime()));
        tv_title.setText(article.getTitle());
    }
}
