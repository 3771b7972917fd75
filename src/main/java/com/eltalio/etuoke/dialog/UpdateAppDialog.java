/*
 * Shows an app-update prompt in a dialog. The constructor inflates the layout, binds its views and
 * wires the click handlers. onCreate widens the window, and onStart copies the version and update
 * text from the AppInfo set earlier. The close icon dismisses the dialog. The update button only
 * forwards that AppInfo to the registered UpdateAppListener, without dismissing.
 */
package com.eltalio.etuoke.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.model.AppInfo;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.widget.custom.CustomButtonView;
import com.eltalio.etuoke.widget.custom.CustomTextView;

public class UpdateAppDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_close)
    AppCompatImageView mIvClose;
    @BindView(R.id.btn_update)
    CustomButtonView mBtnUpdate;
    @BindView(R.id.tv_version_value)
    CustomTextView mTvVersionValue;
    @BindView(R.id.tv_version_tip1)
    CustomTextView mTvVersionTip;
    private AppInfo mAppInfo;
    private UpdateAppListener mUpdateAppListener;

    public UpdateAppDialog(Context context) {
        this(context, R.style.full_dialog);
    }


    public UpdateAppDialog(Context context, int themeResId) {
        super(context, themeResId);
        View view = getLayoutInflater().inflate(R.layout.dialog_update_app, null);

        // The no-title feature has to be requested before setContentView, because the platform
        // rejects window feature requests after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);

        // Binding must come before setListener, since the view fields stay null until ButterKnife
        // fills them from the inflated view.
        ButterKnife.bind(this, view);
        setListener();
    }

    private void setListener() {
        mIvClose.setOnClickListener(this);
        mBtnUpdate.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so setAppInfo has to be called before show(). When the info is
        // empty, both texts keep what they already held.
        if (EmptyUtils.isNotEmpty(mAppInfo)) {
            mTvVersionValue.setText(mAppInfo.getVersion());
            mTvVersionTip.setText(mAppInfo.getUpdateContent());
        }
    }

    public void setUpdateAppListener(UpdateAppListener updateAppListener) {
        this.mUpdateAppListener = updateAppListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = this.getWindow();
        // A transparent window background lets the layout's own shape show instead of the theme's
        // frame. The attributes below then center the dialog, span the full screen width and size
        // its height to the content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        dialogWindow.setAttributes(lp);
    }


    public void setAppInfo(AppInfo appInfo) {
        this.mAppInfo = appInfo;
    }

    @Override
    public void onClick(View view) {
        // The update button does nothing when no listener is set. It passes null when setAppInfo
        // was never called.
        if (view == mIvClose) dismiss();
        else if (view == mBtnUpdate && EmptyUtils.isNotEmpty(mUpdateAppListener)){
            mUpdateAppListener.onAppUpdateClick(this.mAppInfo);
        }
    }


    public interface UpdateAppListener {
        void onAppUpdateClick(AppInfo appInfo);
    }

}
