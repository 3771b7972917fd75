/*
 * Connects the micro-video holder's inner RecyclerView field to the view with id recy_target in
 * its item view, and sets the field to null on unbind. A second unbind call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;

    public class LocalNewsMicroVideoAdapter$LocalNewsMicroVideoHolder_ViewBinding implements Unbinder {
      private LocalNewsMicroVideoAdapter.LocalNewsMicroVideoHolder target;

      public LocalNewsMicroVideoAdapter$LocalNewsMicroVideoHolder_ViewBinding(LocalNewsMicroVideoAdapter.LocalNewsMicroVideoHolder target,
          View source) {
        this.target = target;

        target.recy_target = Utils.findRequiredViewAsType(source, R.id.recy_target, "field 'recy_target'", RecyclerView.class);
      }

      @Override
      public void unbind() {
        LocalNewsMicroVideoAdapter.LocalNewsMicroVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind hit the guard above.
        this.target = null;

        target.recy_target = null;
      }
    }
