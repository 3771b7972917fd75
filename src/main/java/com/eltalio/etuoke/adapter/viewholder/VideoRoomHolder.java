/*
 * A list item that shows one LiveContent as three lines of text: the creating user in the title
 * view, the text as the description, and the publish time.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.LiveContent;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class VideoRoomHolder extends RecyclerViewBaseHolder<LiveContent> {
    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.tv_desc)
    CustomTextView tv_desc;
    @BindView(R.id.tv_time)
    CustomTextView tv_time;


    public VideoRoomHolder(View container) {
        super(container);
        // The fields stay null until this runs, so it must come before any onBind call.
        ButterKnife.bind(this, container);
    }

    @Override
    public void onBind(LiveContent liveContent) {
        tv_title.setText(liveContent.getCreateUser());
        tv_desc.setText(liveContent.getText());
        tv_time.setText(liveContent.getPublishTime());
    }
}
