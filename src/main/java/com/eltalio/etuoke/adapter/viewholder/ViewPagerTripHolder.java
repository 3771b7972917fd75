/*
 * A list item that shows one string in tv_content; ButterKnife fills both fields when the holder
 * is created.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class ViewPagerTripHolder extends RecyclerViewBaseHolder<String> {
    @BindView(R.id.tv_content)
    public CustomTextView tv_content;

    @BindView(R.id.v_line)
    public View v_line;

    public ViewPagerTripHolder(View container) {
        super(container);
        ButterKnife.bind(this, container);
    }

    @Override
    public void onBind(String text) {
        // Only the text is set here; v_line is left as it is.
        tv_content.setText(text);
    }
}
