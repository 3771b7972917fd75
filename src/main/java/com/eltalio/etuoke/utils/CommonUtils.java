/*
 * Drives a countdown label on a TextView with Android's CountDownTimer, holding the view only
 * weakly so the timer does not keep it alive.
 */
package com.eltalio.etuoke.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CommonUtils {

    /**
     * 验证码倒计时：按钮不可点，显示"Ns"，结束后恢复 text
     */
    public static void startTimer(final WeakReference<TextView> ref, final String text, int total, int step) {
        TextView textView = ref.get();
        // If the view is already gone, no timer starts and nothing is disabled.
        if (textView == null) return;
        textView.setEnabled(false);
        new CountDownTimer(total * 1000L, step * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView tv = ref.get();
                // Rounds up, so a partial second counts as a full one: with 4,200 ms left, (4200 +
                // 999) / 1000 shows 5s.
                if (tv != null) tv.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                TextView tv = ref.get();
                if (tv != null) {
                    tv.setText(text);
                    tv.setEnabled(true);
                }
            }
        }.start();
    }
}
