/*
 * Shows a favourited Article as its title and publish time. ButterKnife binds the two text views,
 * and onBind writes them on every reuse.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Article;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class MyFavoritetHolder extends RecyclerViewBaseHolder<Article> {

    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.tv_time)
    CustomTextView tv_time;

    public MyFavoritetHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(Article data) {
        tv_title.setText(data.getTitle());
        // The publish time is set as the raw string, without DateUtils formatting.
        tv_time.setText(data.getPublishTime());
    }
}
