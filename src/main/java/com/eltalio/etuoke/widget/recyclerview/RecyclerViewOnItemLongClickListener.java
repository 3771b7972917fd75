/*
 * Long-press callback; the adapter consumes the press whatever this returns.
 */
package com.eltalio.etuoke.widget.recyclerview;

public interface RecyclerViewOnItemLongClickListener<D> {
    boolean onItemLongClickListener(RecyclerViewBaseHolder holder,D data);
}
