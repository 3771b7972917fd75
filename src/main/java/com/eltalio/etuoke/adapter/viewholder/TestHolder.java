/*
 * Holder for String items that binds no views and displays nothing; onBind ignores its argument.
 */
package com.eltalio.etuoke.adapter.viewholder;

import android.view.View;

import com.eltalio.etuoke.widget.recyclerview.RecyclerViewBaseHolder;

public class TestHolder extends RecyclerViewBaseHolder<String> {

    public TestHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(String home) {

    }
}
