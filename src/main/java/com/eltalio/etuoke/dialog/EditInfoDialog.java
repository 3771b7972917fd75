/*
 * Dialog with a title, an editable text field and two buttons. The caller sets the strings, the
 * request type and the listener before the view is created. A click reads the field, closes the
 * dialog, and passes the request type and text to the matching callback. The request type is
 * stored untouched and only echoed back, so one listener can tell apart the edits it opened.
 */
package com.eltalio.etuoke.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.EtUtils;

/**
 * 标题 + 输入框 + 左右两个按钮；按钮回调带回 setInputType 的请求类型和输入内容
 */
public class EditInfoDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Stays 0 if setInputType is never called.
     */
    private int mRequestType;
    private String mTitleStr;
    private String mContentStr;
    private String mHintStr;
    private String mLeftBtnStr;
    private String mRightBtnStr;
    private CommonEditorListener mListener;
    /**
     * Assigned in onCreateView; onClick reads it, so clicks are only possible after the view
     * exists.
     */
    private EditText mEtContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_edit_info, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(mTitleStr);
        mEtContent = view.findViewById(R.id.et_dialog_content);
        mEtContent.setHint(mHintStr);
        // mContentStr pre-fills the field, while mHintStr shows only when the field is empty.
        mEtContent.setText(mContentStr);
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
        // The text is taken before dismiss(), and both callbacks get this same string.
        String content = EtUtils.getEtString(mEtContent);
        dismiss();
        // With no listener, the click only closes the dialog.
        if (EmptyUtils.isEmpty(mListener)) return;
        if (view.getId() == R.id.btn_dialog_left) {
            mListener.onLeftClick(mRequestType, content);
        } else {
            mListener.onRightClick(mRequestType, content);
        }
    }

    public void setListener(CommonEditorListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores a caller-chosen request code, not an Android input type; it is handed back in both
     * callbacks.
     */
    public void setInputType(int requestType) {
        this.mRequestType = requestType;
    }

    public void setTitleStr(String titleStr) {
        this.mTitleStr = titleStr;
    }

    public void setContentStr(String contentStr) {
        this.mContentStr = contentStr;
    }

    public void setHintStr(String hintStr) {
        this.mHintStr = hintStr;
    }

    public void setLeftBtnStr(String leftBtnStr) {
        this.mLeftBtnStr = leftBtnStr;
    }

    public void setRightBtnStr(String rightBtnStr) {
        this.mRightBtnStr = rightBtnStr;
    }

    public interface CommonEditorListener {
        void onLeftClick(int requestType, String content);

        void onRightClick(int requestType, String content);
    }
}
