package com.eltalio.etuoke.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalio.etuoke.AppCase;


/** Helpers of the tab tests: the shown fragments, list rows and their texts, the screens started. */
abstract class TabCase extends AppCase {

    /** Waits until the manager holds a created fragment of this type, and returns it. */
    protected static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // An array lets the lambda hand the fragment back to this method.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // A fragment counts only once its view exists; if several match, the last one in the
            // manager's list is taken.
            for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        // If the wait ends without a match, this names the missing fragment type.
        assertNotNull(type.getSimpleName() + " not shown", found[0]);
        return type.cast(found[0]);
    }

    /** Waits until the list holds this many rows. */
    protected static RecyclerView rows(RecyclerView list, int rows) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // This repeats the wait's condition, reading the count without risking a null adapter, so
        // a mismatch reports the count that was reached.
        assertEquals(rows, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
        return list;
    }

    /** Lays the list out tall enough for all its rows and returns the view of one. */
    protected static View row(RecyclerView list, int position) {
        // At 20000 px tall every row is bound, e.g. 25 rows as long as each is under 800 px; a row
        // that is not bound gives no view holder, and this line would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts shown in the view and below it, each followed by '|'. */
    protected static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Empty TextViews add nothing. Texts come depth-first in child order, so "a|b|" means a
        // comes before b in the tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
