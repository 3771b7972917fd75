/*
 * Displays one of the user's comments: nickname, creation time, comment text and the topic it was
 * posted on. ButterKnife binds the four text views in the constructor, and onBind writes each from
 * the MyComment.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.MyComment;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class MyCommentHolder extends RecyclerViewBaseHolder<MyComment> {

    @BindView(R.id.tv_nickname)
    CustomTextView tv_nickname;
    @BindView(R.id.tv_publish_time)
    CustomTextView tv_publish_time;
    @BindView(R.id.tv_content)
    CustomTextView tv_content;
    @BindView(R.id.tv_origin_article)
    CustomTextView tv_origin_article;

    public MyCommentHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(MyComment data) {
        tv_nickname.setText(data.getUserName());
        // The creation time is shown as the raw string from the model, with no formatting.
        tv_publish_time.setText(data.getCreateTime());
        tv_content.setText(data.getContent());
        // The topic is prefixed with fixed text. For example, a topic of Budget is shown as
        // 原文:Budget.
        tv_origin_article.setText("原文:" + data.getTopic());
    }
}
