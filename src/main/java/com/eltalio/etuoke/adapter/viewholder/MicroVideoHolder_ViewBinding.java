/*
 * Assigns MicroVideoHolder's single image view from the row when ButterKnife binds, and nulls it
 * on the one permitted unbind.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;

public class MicroVideoHolder_ViewBinding implements Unbinder {
    private MicroVideoHolder target;

    public MicroVideoHolder_ViewBinding(MicroVideoHolder target, View source) {
        this.target = target;

        // The lookup throws with this field description if the id is absent or the view is not an
        // AppCompatImageView.
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        MicroVideoHolder target = this.target;
        // The target reference is cleared first, so calling unbind twice throws rather than
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_pic = null;
    }
}
