/*
 * Instantiated by ButterKnife.bind for a MediaHolder, it resolves two image views and three text
 * views from the row by resource id and stores them in the holder, which must keep those fields
 * reachable from this package. unbind reverses that once.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MediaHolder_ViewBinding implements Unbinder {
    /**
     * Bound holder reference. It becomes null after unbind so a repeat call can be rejected.
     */
    private MediaHolder target;

    public MediaHolder_ViewBinding(MediaHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the layout lacks the id or the view
        // cannot be cast to the requested class.
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", AppCompatImageView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", AppCompatImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
        // This field is requested as AppCompatTextView, matching its declared type in MediaHolder
        // rather than CustomTextView.
        target.tv_sun_count = Utils.findRequiredViewAsType(source, R.id.tv_sun_count, "field 'tv_sun_count'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MediaHolder target = this.target;
        // A second unbind sees the cleared target and throws instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_bg = null;
        target.iv_icon = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.tv_sun_count = null;
    }
}
