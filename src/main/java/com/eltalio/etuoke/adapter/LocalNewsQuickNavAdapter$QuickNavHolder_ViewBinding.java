/*
 * Connects the quick-navigation holder's icon field and name field to views found by id in its
 * item view, and sets both back to null on unbind. Lookup fails in the constructor if either view
 * is missing or has the wrong type. A repeated unbind throws IllegalStateException.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

    public class LocalNewsQuickNavAdapter$QuickNavHolder_ViewBinding implements Unbinder {
      private LocalNewsQuickNavAdapter.QuickNavHolder target;

      public LocalNewsQuickNavAdapter$QuickNavHolder_ViewBinding(LocalNewsQuickNavAdapter.QuickNavHolder target,
          View source) {
        this.target = target;

        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", AppCompatImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
      }

      @Override
      public void unbind() {
        LocalNewsQuickNavAdapter.QuickNavHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any second unbind call reach the guard.
        this.target = null;

        target.iv_icon = null;
        target.tv_name = null;
      }
    }
