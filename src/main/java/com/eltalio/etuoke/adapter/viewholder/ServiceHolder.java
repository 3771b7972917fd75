/*
 * Shows a BaseSunColumn as an icon and a name, both taken from the column object it wraps.
 * ButterKnife binds the two views in the constructor. onBind then loads the small image and sets
 * the name.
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

public class ServiceHolder extends RecyclerViewBaseHolder<BaseSunColumn> {

    @BindView(R.id.iv_icon)
    AppCompatImageView iv_icon;
    @BindView(R.id.tv_name)
    CustomTextView tv_name;

    public ServiceHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onBind(BaseSunColumn column) {
        // getColumn() is dereferenced twice here and below, so onBind needs a column whose
        // getColumn() is not null.
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),
                iv_icon,column.getColumn().getSmallImgUrl());
        tv_name.setText(column.getColumn().getColumnName());
    }
}
