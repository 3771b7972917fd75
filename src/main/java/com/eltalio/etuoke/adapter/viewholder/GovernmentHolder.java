/*
 * Shows one BaseSunColumn entry as a small icon and a name, both read from the Column it wraps.
 * ButterKnife fills the two view fields in the constructor, and onBind rewrites them each time the
 * adapter reuses the row.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.BaseSunColumn;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class GovernmentHolder extends RecyclerViewBaseHolder<BaseSunColumn> {

    @BindView(R.id.iv_gov)
    AppCompatImageView iv_gov;
    @BindView(R.id.tv_gov)
    CustomTextView tv_gov;


    public GovernmentHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void onBind(BaseSunColumn data) {
        // Both bound values come through getColumn(), so every item handed to onBind needs a
        // non-null Column.
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),iv_gov,data.getColumn().getSmallImgUrl());
        tv_gov.setText(data.getColumn().getColumnName());
    }
}
