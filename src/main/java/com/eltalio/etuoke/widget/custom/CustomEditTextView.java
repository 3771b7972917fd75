/*
 * Swaps the edit text's font for one of two bundled assets fetched through FontCache: a bold
 * request gets fonts/FZZYSK.ttf and every other request gets fonts/FZBIAOYSK.ttf. Both the
 * style-based setTypeface override and setFakeBoldText finish in the one-argument setTypeface with
 * the chosen asset.
 */
package com.eltalio.etuoke.widget.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.eltalio.etuoke.utils.FontCache;

public class CustomEditTextView extends AppCompatEditText {

    public CustomEditTextView(Context context) {
        this(context, null);
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The Typeface argument is ignored, and only style picks the asset. For example, BOLD (1)
     * gives fonts/FZZYSK.ttf, while NORMAL (0), ITALIC (2) and BOLD_ITALIC (3) all fall to
     * fonts/FZBIAOYSK.ttf.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        if (style > 0) {
            switch (style) {
                case Typeface.BOLD:
                    setTypeface(FontCache.get("fonts/FZZYSK.ttf",getContext()));
                    break;
                default:
                    setTypeface(FontCache.get("fonts/FZBIAOYSK.ttf",getContext()));
                    break;
            }
        } else {
            setTypeface(FontCache.get("fonts/FZBIAOYSK.ttf",getContext()));
        }
    }

    /**
     * This is the same two-asset choice, keyed on a flag instead of a style.
     */
    public void setFakeBoldText(boolean fakeBoldText) {
        if (fakeBoldText){
            setTypeface(FontCache.get("fonts/FZZYSK.ttf",getContext()));
        }else {
            setTypeface(FontCache.get("fonts/FZBIAOYSK.ttf",getContext()));
        }
    }
}
