/*
 * Created when ButterKnife.bind runs on a BigPicHolder, it looks up the holder's two text views
 * and one image view by resource id, and it can null them out once through unbind.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class BigPicHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this instance writes. It is set to null by unbind, which is how a
     * repeated unbind is detected.
     */
    private BigPicHolder target;

    public BigPicHolder_ViewBinding(BigPicHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception carrying this field description if the id is
        // absent from the row layout or the view found is not of the given type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
        target.iv_big_pic = Utils.findRequiredViewAsType(source, R.id.iv_big_pic, "field 'iv_big_pic'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        BigPicHolder target = this.target;
        // The target is cleared before the view fields, so only the first unbind succeeds and any
        // later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_time = null;
        target.iv_big_pic = null;
    }
}
