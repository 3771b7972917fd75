/*
 * Bottom-anchored dialog with one text field and a send button. Pressing send gives the current
 * text to the listener, if any, then empties the field and closes the dialog.
 */
package com.eltalio.etuoke.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.eltalio.etuoke.R;
import com.eltalio.etuoke.utils.EmptyUtils;
import com.eltalio.etuoke.utils.EtUtils;

/**
 * 底部评论输入框
 */
public class InputDialog extends Dialog {
    private final EditText mEtInput;
    private OnTextSendListener mOnTextSendListener;

    public InputDialog(Activity activity) {
        super(activity);
        // Android needs window features requested before setContentView, so this call has to come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Full width, wrap-content height and bottom gravity pin the dialog to the screen's lower
        // edge, and the keyboard is asked to show when it opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        mEtInput = findViewById(R.id.et_input);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            if (EmptyUtils.isNotEmpty(mOnTextSendListener)) {
                mOnTextSendListener.onTextSend(EtUtils.getEtString(mEtInput));
            }
            // The field is cleared whether or not a listener exists, so reopening this same dialog
            // starts empty.
            mEtInput.setText("");
            dismiss();
        });
    }

    public void setOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }

    public interface OnTextSendListener {
        void onTextSend(String text);
    }
}
