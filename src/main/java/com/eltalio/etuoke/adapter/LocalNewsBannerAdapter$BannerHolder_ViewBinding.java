/*
 * Connects the banner holder's pager field and indicator field to views found by id in its item
 * view, and sets both fields back to null on unbind. The constructor fails if either view is
 * missing or has the wrong type.
 */
package com.eltalio.etuoke.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.autoloopviewpager.AutoLoopViewPager;
import com.liukuais.lkuilib.widget.viewpagerindicator.LinePageIndicator;

    public class LocalNewsBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
      private LocalNewsBannerAdapter.BannerHolder target;

      public LocalNewsBannerAdapter$BannerHolder_ViewBinding(LocalNewsBannerAdapter.BannerHolder target,
          View source) {
        this.target = target;

        target.auto_vp_container = Utils.findRequiredViewAsType(source, R.id.auto_vp_container, "field 'auto_vp_container'", AutoLoopViewPager.class);
        target.cpi_dot = Utils.findRequiredViewAsType(source, R.id.cpi_dot, "field 'cpi_dot'", LinePageIndicator.class);
      }

      @Override
      public void unbind() {
        LocalNewsBannerAdapter.BannerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields means a second unbind call hits the guard
        // and throws.
        this.target = null;

        target.auto_vp_container = null;
        target.cpi_dot = null;
      }
    }
