/*
 * ButterKnife.bind constructs this for a LiveVideoHolder. It finds the picture and the two text
 * views by id and writes them into the holder's fields, and unbind sets those fields back to null
 * a single time.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class LiveVideoHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind, then null. That null is the guard against clearing
     * twice.
     */
    private LiveVideoHolder target;

    public LiveVideoHolder_ViewBinding(LiveVideoHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes this lookup throw, and the message includes the
        // quoted field description.
        target.iv_live_pic = Utils.findRequiredViewAsType(source, R.id.iv_live_pic, "field 'iv_live_pic'", AppCompatImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        LiveVideoHolder target = this.target;
        // Unbind is allowed once. The local copy lets the fields be cleared after the shared
        // reference is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_live_pic = null;
        target.tv_time = null;
        target.tv_title = null;
    }
}
