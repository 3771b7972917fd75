/*
 * Binds VideoDescFragment's title and description views by id, failing with the field name if
 * either is missing or is not a CustomTextView, and nulls both in unbind.
 */
package com.eltalio.etuoke.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class VideoDescFragment_ViewBinding implements Unbinder {
    private VideoDescFragment target;

    @UiThread
    public VideoDescFragment_ViewBinding(VideoDescFragment target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CustomTextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDescFragment target = this.target;
        // The target field serves as the bound flag, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDesc = null;
    }
}
