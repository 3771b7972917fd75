/*
 * Shows a PeopleVoice entry as a row with its title, a colored type label, a processing state and
 * a creation date. ButterKnife binds the fields in the constructor, and onBind then sets each one
 * from the entry. Numeric codes read from the entry choose the type label and the processing icon
 * and text.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.PeopleVoice;
import com.eltalio.etuoke.utils.DateUtils;
import com.eltalio.etuoke.widget.custom.CustomTextView;
import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class PeopleVoiceHolder extends RecyclerViewBaseHolder<PeopleVoice> {

    @BindView(R.id.iv_voice_pic)
    AppCompatImageView iv_voice_pic;
    @BindView(R.id.tv_voice_type)
    CustomTextView tv_voice_type;
    @BindView(R.id.tv_voice_content)
    CustomTextView tv_voice_content;
    @BindView(R.id.tv_process_status_desc)
    CustomTextView tv_process_status_desc;
    @BindView(R.id.iv_process_status)
    AppCompatImageView iv_process_status;
    @BindView(R.id.tv_time)
    CustomTextView tv_time;

    public PeopleVoiceHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(PeopleVoice peopleVoice) {
        tv_voice_content.setText(peopleVoice.getTitle());
        // Each clue type from 0 to 4 sets its own label text and background color. Any other value
        // matches no case, so the label keeps the text and color it already had.
        switch (peopleVoice.getClueType()) {
            case 0:
                tv_voice_type.setText("爆料");
                tv_voice_type.setBackgroundColor(Color.parseColor("#E8373E"));
                break;
            case 1:
                tv_voice_type.setText("投诉");
                tv_voice_type.setBackgroundColor(Color.parseColor("#FD9506"));
                break;
            case 2:
                tv_voice_type.setText("咨询");
                tv_voice_type.setBackgroundColor(Color.parseColor("#238DFF"));
                break;
            case 3:
                tv_voice_type.setText("建议");
                tv_voice_type.setBackgroundColor(Color.parseColor("#67D663"));
                break;
            case 4:
                tv_voice_type.setText("举报");
                tv_voice_type.setBackgroundColor(Color.parseColor("#CD32A0"));
                break;
        }
        // Only status 2 shows the reply icon, with the entry's process user as the text. Every
        // other status, including 0 or a negative value, shows the waiting icon with a fixed text.
        if (peopleVoice.getProcessStatus() != 2) {
            iv_process_status.setImageResource(R.mipmap.icon_waiting_reply);
            tv_process_status_desc.setText("正在处理中");
        } else {
            iv_process_status.setImageResource(R.mipmap.icon_reply);
            tv_process_status_desc.setText(peopleVoice.getProcessUser());
        }
        // The creation time is formatted with formatArticleDate, not the formatNewsDate that the
        // article rows use.
        tv_time.setText(DateUtils.formatArticleDate(peopleVoice.getCreateTime()));
    }
}
