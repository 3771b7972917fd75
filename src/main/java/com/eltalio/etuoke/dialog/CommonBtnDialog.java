/*
 * Dialog with a title, content text and two buttons. The strings and listener live only in fields,
 * so the setters must be called before the view is created; onCreateView reads them once. Any
 * click dismisses the dialog and then reports the left or right choice to the listener.
 */
package com.eltalio.etuoke.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.utils.EmptyUtils;

/**
 * 标题 + 内容 + 左右两个按钮
 */
public class CommonBtnDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Null until setTitleStr is called; setText then receives that null.
     */
    private String mTitleStr;
    private String mContentStr;
    private String mLeftBtnStr;
    private String mRightBtnStr;
    private CommonDialogListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; STYLE_NO_TITLE drops the frame's title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_btn, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(mTitleStr);
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(mContentStr);
        TextView btnLeft = view.findViewById(R.id.btn_dialog_left);
        TextView btnRight = view.findViewById(R.id.btn_dialog_right);
        btnLeft.setText(mLeftBtnStr);
        btnRight.setText(mRightBtnStr);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, so the dialog closes even when no listener is set.
        dismiss();
        if (EmptyUtils.isEmpty(mListener)) return;
        // Every clicked view other than the left button counts as the right one.
        if (view.getId() == R.id.btn_dialog_left) {
            mListener.onLeftClick();
        } else {
            mListener.onRightClick();
        }
    }

    public void setListener(CommonDialogListener listener) {
        this.mListener = listener;
    }

    public void setTitleStr(String titleStr) {
        this.mTitleStr = titleStr;
    }

    public void setContentStr(String contentStr) {
        this.mContentStr = contentStr;
    }

    public void setLeftBtnStr(String leftBtnStr) {
        this.mLeftBtnStr = leftBtnStr;
    }

    public void setRightBtnStr(String rightBtnStr) {
        this.mRightBtnStr = rightBtnStr;
    }

    /**
     * Only onLeftClick and onRightClick are called from this dialog.
     */
    public interface CommonDialogListener {
        void onLeftClick();

        void onRightClick();

        void onOkClick();
    }
}
