/*
 * Binds SpecialFragment's pager and tab list from the inflated view, throwing when an id is
 * missing or has another type, and clears both fields in unbind.
 */
package com.eltalio.etuoke.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;

public class SpecialFragment_ViewBinding implements Unbinder {
    private SpecialFragment target;

    @UiThread
    public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
        this.target = target;

        target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
        target.mRecyTarget = Utils.findRequiredViewAsType(source, R.id.recy_target, "field 'mRecyTarget'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialFragment target = this.target;
        // The null target marks cleared bindings, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpContainer = null;
        target.mRecyTarget = null;
    }
}
