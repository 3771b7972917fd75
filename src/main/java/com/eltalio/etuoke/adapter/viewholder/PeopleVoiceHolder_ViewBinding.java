/*
 * Fills PeopleVoiceHolder's six view fields from an item layout by id and clears them in unbind.
 * The constructor performs every lookup up front, so a layout lacking any of the ids fails while
 * the binding is built rather than later in onBind. unbind may run only once per binding.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class PeopleVoiceHolder_ViewBinding implements Unbinder {
  private PeopleVoiceHolder target;

  @UiThread
  public PeopleVoiceHolder_ViewBinding(PeopleVoiceHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or wrongly typed view stops construction
    // with an exception. The fields after it are then left unset.
    target.iv_voice_pic = Utils.findRequiredViewAsType(source, R.id.iv_voice_pic, "field 'iv_voice_pic'", AppCompatImageView.class);
    target.tv_voice_type = Utils.findRequiredViewAsType(source, R.id.tv_voice_type, "field 'tv_voice_type'", CustomTextView.class);
    target.tv_voice_content = Utils.findRequiredViewAsType(source, R.id.tv_voice_content, "field 'tv_voice_content'", CustomTextView.class);
    target.tv_process_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_process_status_desc, "field 'tv_process_status_desc'", CustomTextView.class);
    target.iv_process_status = Utils.findRequiredViewAsType(source, R.id.iv_process_status, "field 'iv_process_status'", AppCompatImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleVoiceHolder target = this.target;
    // target is nulled right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer references any view of the layout once it is
    // unbound.
    target.iv_voice_pic = null;
    target.tv_voice_type = null;
    target.tv_voice_content = null;
    target.tv_process_status_desc = null;
    target.iv_process_status = null;
    target.tv_time = null;
  }
}
