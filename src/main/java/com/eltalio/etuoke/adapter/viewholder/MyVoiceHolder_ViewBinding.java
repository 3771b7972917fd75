/*
 * Connects a MyVoiceHolder's four text fields to the views inside an item layout, and disconnects
 * them later. The constructor fills every field by looking up its id in the given source view.
 * unbind clears the fields and may be called only once per binding.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MyVoiceHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind. It is null afterwards, which marks the binding as
   * cleared.
   */
  private MyVoiceHolder target;

  @UiThread
  public MyVoiceHolder_ViewBinding(MyVoiceHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // CustomTextView. A layout lacking any of these four ids therefore fails while the binding is
    // built.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", CustomTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", CustomTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoiceHolder target = this.target;
    // Only a second unbind reaches this throw, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_theme = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}
