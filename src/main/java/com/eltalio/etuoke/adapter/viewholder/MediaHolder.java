/*
 * Presents a Column as a media card with a background image, an icon, a name, a description and a
 * count of sub-columns. ButterKnife binds all five views in the constructor through
 * MediaHolder_ViewBinding. onBind then issues two image loads and three text writes from the same
 * Column.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.Column;
import com.eltalio.etuoke.utils.ImageLoaderManager;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class MediaHolder extends RecyclerViewBaseHolder<Column> {

    @BindView(R.id.iv_bg)
    AppCompatImageView iv_bg;
    @BindView(R.id.iv_icon)
    AppCompatImageView iv_icon;
    @BindView(R.id.tv_name)
    CustomTextView tv_name;
    @BindView(R.id.tv_desc)
    CustomTextView tv_desc;
    /**
     * This field is a plain AppCompatTextView, unlike the CustomTextView fields, and the binding
     * class looks it up with that exact type.
     */
    @BindView(R.id.tv_sun_count)
    AppCompatTextView tv_sun_count;

    public MediaHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(Column data) {
        // The background uses the full image url and the icon uses the small image url, so each
        // needs its own load.
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),iv_bg,data.getImgUrl());
        ImageLoaderManager.getInstance().displayImg(itemView.getContext(),iv_icon,data.getSmallImgUrl());
        tv_name.setText(data.getColumnName());
        tv_desc.setText(data.getDescription());
        // The count is concatenated between fixed text. For example, getSubColumnCount() of 12
        // yields 已入驻12家.
        tv_sun_count.setText("已入驻" + data.getSubColumnCount() + "家");
    }
}
