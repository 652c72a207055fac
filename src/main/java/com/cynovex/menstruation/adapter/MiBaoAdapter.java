/*
 * Backs a list of single-text rows inflated from setting_item, one view type only.
 * onCreateViewHolder and onBindViewHolder delegate to createItemHolder and bindItem, and bindItem
 * takes the row from the holder rather than from a position argument. A click listener is kept
 * through setOnClick in a public field; its interface declares no methods.
 */
package com.cynovex.menstruation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovex.menstruation.R;

public class MiBaoAdapter extends RecyclerView.Adapter {

    public MiBaoClickListener listener;

    public interface MiBaoClickListener {

    }

    public void setOnClick(MiBaoClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(@NonNull MiBaoViewHolder holder) {
        TextView textView = holder.textView;
        holder.getAdapterPosition();
        throw null;
    }

    @NonNull
    public MiBaoViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return new MiBaoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item, parent, false));
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only source of holders for this adapter.
        bindItem((MiBaoViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    /**
     * Holds the setting_text view found once when the row is inflated.
     */
    public class MiBaoViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MiBaoViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.setting_text);
        }
    }
}
