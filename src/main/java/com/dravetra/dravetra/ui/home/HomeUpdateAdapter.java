/*
 * Binds the strings to a RecyclerView, one inflated row per string. The list is kept by reference,
 * not copied, so changes to it show only after a notify call.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;

import java.util.List;

/**
 * The lines of what a new app version brings, one row each, in the update dialog.
 */
public class HomeUpdateAdapter extends RecyclerView.Adapter<HomeUpdateAdapter.Holder> {

    private final List<String> messages;
    private final Context context;

    public HomeUpdateAdapter(List<String> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets RecyclerView layout
        // params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_update_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvMsg.setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return messages == null ? 0 : messages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvMsg;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets text.
            tvMsg = itemView.findViewById(R.id.item_home_update_msg_tv);
        }
    }
}
