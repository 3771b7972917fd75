/*
 * Shows a BrowseHistory entry as its title alone. ButterKnife binds the one text view, and onBind
 * sets it from the model.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.BrowseHistory;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class MyHistoryHolder extends RecyclerViewBaseHolder<BrowseHistory> {


    /**
     * Sole bound view. Package-private, so the binding class can assign it.
     */
    @BindView(R.id.tv_title)
    CustomTextView tv_title;

    public MyHistoryHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(BrowseHistory data) {
        tv_title.setText(data.getTitle());
    }
}
