/*
 * Shows a LiveComment as a row, with the commenter's user name as the title and the comment
 * content below it. ButterKnife binds both views in the constructor.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.LiveComment;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class VideoChatHolder  extends RecyclerViewBaseHolder<LiveComment> {

    @BindView(R.id.tv_title)
    CustomTextView tv_title;
    @BindView(R.id.tv_desc)
    CustomTextView tv_desc;

    public VideoChatHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }

    @Override
    public void onBind(LiveComment liveComment) {
        tv_title.setText(liveComment.getUserName());
        // Sets the content as given, with no trimming or fallback for empty text.
        tv_desc.setText(liveComment.getContent());
    }
}
