/*
 * Callback that receives the tapped item's holder and its bound data.
 */
package com.eltalio.etuoke.widget.recyclerview;

public interface RecyclerViewOnItemClickListener<D> {
    void onItemClick(RecyclerViewBaseHolder holder,D data);
}
