/*
 * Shows one string as the text of a list row. The row also carries an image view that is public,
 * so code outside the holder can reach it.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class RadioTimeHolder  extends RecyclerViewBaseHolder<String> {

    @BindView(R.id.tv_radio_txt)
    CustomTextView tv_radio_txt;
    @BindView(R.id.iv_radio_right)
    public
    AppCompatImageView iv_radio_right;

    public RadioTimeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onBind(String s) {
        // Shows the string as given; onBind does nothing with iv_radio_right.
        tv_radio_txt.setText(s);
    }
}
