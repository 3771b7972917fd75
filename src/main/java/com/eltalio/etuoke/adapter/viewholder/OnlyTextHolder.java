/*
 * Shows an Article as a text-only row: its title, plus a line joining the source, when present,
 * with the formatted publish date. ButterKnife binds the fields in the constructor, before onBind
 * fills them.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.utils.DateUtils;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class OnlyTextHolder extends RecyclerViewBaseHolder<Article> {

    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.tv_time)
    CustomTextView tv_time;


    public OnlyTextHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void onBind(Article article) {
        tv_title.setText(article.getTitle());
        // With no source the line is just the date; otherwise the source and one space come first.
        String tvSource = EmptyUtils.isNotEmpty(article.getSource()) ? article.getSource() + " " : "";
        tv_time.setText(tvSource + DateUtils.formatNewsDate(article.getPublishTime()));
    }
}
