/*
 * Created by ButterKnife.bind for a MyCommentHolder, it looks up the nickname, time, content and
 * original-article text views by id and writes them into the holder. unbind later nulls the same
 * four fields once.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MyCommentHolder_ViewBinding implements Unbinder {
    /**
     * Bound holder. Cleared by unbind so a later call can detect that bindings are gone.
     */
    private MyCommentHolder target;

    public MyCommentHolder_ViewBinding(MyCommentHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, quoting the field description, if the row layout has no
        // view with this id or the view is not a CustomTextView.
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", CustomTextView.class);
        target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", CustomTextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", CustomTextView.class);
        target.tv_origin_article = Utils.findRequiredViewAsType(source, R.id.tv_origin_article, "field 'tv_origin_article'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MyCommentHolder target = this.target;
        // Only the first unbind passes. The target is nulled before the fields, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_nickname = null;
        target.tv_publish_time = null;
        target.tv_content = null;
        target.tv_origin_article = null;
    }
}
