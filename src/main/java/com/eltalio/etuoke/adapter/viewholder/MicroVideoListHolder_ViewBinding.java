/*
 * When ButterKnife.bind runs on a MicroVideoListHolder, this resolves the video view, the
 * thumbnail image and four text views by id and stores them in the holder. unbind nulls all six
 * fields and works only once per instance.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class MicroVideoListHolder_ViewBinding implements Unbinder {
    /**
     * Holder being populated. It is null after unbind, and that null is what the guard in unbind
     * checks.
     */
    private MicroVideoListHolder target;

    public MicroVideoListHolder_ViewBinding(MicroVideoListHolder target, View source) {
        this.target = target;

        // The video view is fetched as a plain VideoView, so the layout must provide that type or
        // this lookup throws, naming the field.
        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
        target.tv_count_praise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'tv_count_praise'", CustomTextView.class);
        target.tv_count_discuss = Utils.findRequiredViewAsType(source, R.id.tv_count_discuss, "field 'tv_count_discuss'", CustomTextView.class);
        // The thumbnail is requested as a plain ImageView, matching its declared field type.
        target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
        target.tv_count_share = Utils.findRequiredViewAsType(source, R.id.tv_count_share, "field 'tv_count_share'", CustomTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MicroVideoListHolder target = this.target;
        // If unbind already ran, target is null and this throws. Otherwise the reference is
        // dropped before the six fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_view = null;
        target.tv_count_praise = null;
        target.tv_count_discuss = null;
        target.img_thumb = null;
        target.tv_count_share = null;
        target.tv_title = null;
    }
}
