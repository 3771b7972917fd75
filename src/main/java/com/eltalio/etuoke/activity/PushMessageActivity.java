/*
 * Screen that inflates activity_push_message and wires only the back button, which finishes the
 * activity.
 */
package com.eltalio.etuoke.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.eltalio.etuoke.BaseActivity;
import com.eltalio.etuoke.R;
import com.eltalio.etuoke.widget.custom.CustomTextView;

/**
 * 消息
 */
public class PushMessageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;

    @BindView(R.id.tv_title)
    CustomTextView mTvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_push_message;
    }

    @Override
    protected void setListener() {
        super.setListener();
        clickView(mIvBack);
    }

    @Override
    protected void onLayoutViewClick(View view) {
        super.onLayoutViewClick(view);
        // Reference comparison works because mIvBack is the same bound instance passed to
        // clickView.
        if (view == mIvBack) {
            finish();
        }
    }
}
