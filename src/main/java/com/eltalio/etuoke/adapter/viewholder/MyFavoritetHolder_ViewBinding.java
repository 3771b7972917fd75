/*
 * Instantiated by ButterKnife.bind for a MyFavoritetHolder, it resolves the title and time text
 * views by resource id and stores them in the holder, then clears both on a single unbind.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MyFavoritetHolder_ViewBinding implements Unbinder {
    private MyFavoritetHolder target;

    public MyFavoritetHolder_ViewBinding(MyFavoritetHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view is
        // another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MyFavoritetHolder target = this.target;
        // A repeated unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_time = null;
    }
}
