/*
 * Fills the three text fields of a VideoRoomHolder from a root view and clears them again in
 * unbind(). The target reference is dropped on unbind, so a second unbind throws instead of
 * clearing twice.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class VideoRoomHolder_ViewBinding implements Unbinder {
  private VideoRoomHolder target;

  public VideoRoomHolder_ViewBinding(VideoRoomHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a CustomTextView, so the layout
    // must contain all three ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    VideoRoomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.tv_time = null;
  }
}
