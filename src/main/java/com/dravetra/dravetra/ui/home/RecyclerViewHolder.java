/*
 * RecyclerView holder that records its Context and starts an empty SparseArray; the static create
 * method only calls the constructor. HomeHeaderModuleAdapter binds only holders of this type,
 * through their item views.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray views;
    private Context context;

    public static RecyclerViewHolder create(Context context, View itemView) {
        return new RecyclerViewHolder(context, itemView);
    }

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }


}
