/*
 * A base view holder whose bind method, called by the adapter in the same package, stores the item
 * and then passes it to onBind.
 */
package com.eltalio.etuoke.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseHolder<D> extends RecyclerView.ViewHolder {
    private
    D mData;

    public abstract void onBind(D data);
    public RecyclerViewBaseHolder(View itemView){
        super(itemView);
    }
    void bind(D data){
        mData=data;
        onBind(data);
    }
}
