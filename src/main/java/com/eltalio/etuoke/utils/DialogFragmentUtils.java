/*
 * Shows a dialog fragment tagged with its simple class name, and skips an instance that is already
 * added so it is not shown twice.
 */
package com.eltalio.etuoke.utils;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogFragmentUtils {

    public static void showDialogFragment(Activity activity, FragmentManager fm, DialogFragment dialog) {
        if (dialog.isAdded()) return;
        dialog.show(fm, dialog.getClass().getSimpleName());
    }
}
