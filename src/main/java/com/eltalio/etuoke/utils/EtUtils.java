/*
 * Reads an EditText's content with leading and trailing whitespace removed.
 */
package com.eltalio.etuoke.utils;

import android.widget.EditText;

public class EtUtils {

    public static String getEtString(EditText editText) {
        return editText.getText().toString().trim();
    }
}
