/*
 * Binds VideoChatFragment's comment RecyclerView from the inflated view, throwing if the id is
 * missing or is not a RecyclerView, and clears both the field and the target reference in unbind.
 */
package com.eltalio.etuoke.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;

public class VideoChatFragment_ViewBinding implements Unbinder {
    private VideoChatFragment target;

    @UiThread
    public VideoChatFragment_ViewBinding(VideoChatFragment target, View source) {
        this.target = target;

        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoChatFragment target = this.target;
        // Calling unbind twice throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeTarget = null;
    }
}
