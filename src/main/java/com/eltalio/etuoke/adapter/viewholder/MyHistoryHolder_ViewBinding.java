/*
 * Assigns MyHistoryHolder's single title view from the row when ButterKnife binds, and nulls it on
 * the first and only allowed unbind.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MyHistoryHolder_ViewBinding implements Unbinder {
    private MyHistoryHolder target;

    public MyHistoryHolder_ViewBinding(MyHistoryHolder target, View source) {
        this.target = target;

        // The lookup fails with an exception quoting this field if the id is absent or the view is
        // not a CustomTextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MyHistoryHolder target = this.target;
        // Because target is cleared before the field, any second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
    }
}
