/*
 * Built by ButterKnife.bind for a GovernmentHolder, it assigns the holder's image and text fields
 * from the row view, and it clears them again on unbind.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class GovernmentHolder_ViewBinding implements Unbinder {
    private GovernmentHolder target;

    public GovernmentHolder_ViewBinding(GovernmentHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or belongs to
        // a view of another type.
        target.iv_gov = Utils.findRequiredViewAsType(source, R.id.iv_gov, "field 'iv_gov'", AppCompatImageView.class);
        target.tv_gov = Utils.findRequiredViewAsType(source, R.id.tv_gov, "field 'tv_gov'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        GovernmentHolder target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_gov = null;
        target.tv_gov = null;
    }
}
