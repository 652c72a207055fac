/*
 * Shows a list of month ids with a check box each; the selection is a set of those id strings held
 * in selectedDates. bindItem formats the id for display and picks the checked or empty box by set
 * membership, then attaches a ShareItemClickListener that receives this adapter and the holder, so
 * it can reach the public selection set and the row's position. Row count follows the dates list
 * handed to the constructor.
 */
package com.cynovex.menstruation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.common.util.DateUtils;
import app.ui.listeners.ShareItemClickListener;

import com.cynovex.menstruation.R;

import java.util.HashSet;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<String> dates;
    /**
     * Keyed by the raw id string, so equal strings in dates share one selection state.
     */
    public HashSet<String> selectedDates = new HashSet<>();

    public ShareAdapter(Activity activity, List<String> dates) {
        this.activity = activity;
        this.dates = dates;
    }

    /**
     * Reads the position from the holder, so it is valid only while the holder is bound to this
     * adapter.
     */
    public void bindItem(@NonNull ShareViewHolder holder) {
        // The stored string is a "yyyyMM" month id, shown as year and month.
        holder.dateText.setText(DateUtils.formatDate(DateUtils.toMillis(dates.get(holder.getAdapterPosition()), "yyyyMM"), "yyyy年MM月"));

        // Both branches set a drawable, so a recycled holder never keeps the previous row's
        // checked state.
        if (selectedDates.contains(dates.get(holder.getAdapterPosition()))) {
            holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.baseline_check_box_theme_24));
        } else {
            holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.baseline_check_box_outline_blank_24));
        }
        // A new listener is built on every bind and replaces the one set on the previous bind.
        holder.itemView.setOnClickListener(new ShareItemClickListener(this, holder));
    }

    @NonNull
    public ShareViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return new ShareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ShareViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    /**
     * The container is looked up but kept only in a local variable; only the date text and check
     * icon are reused.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public ImageView checkIcon;

        public ShareViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.item_container);
            dateText = itemView.findViewById(R.id.date);
            checkIcon = itemView.findViewById(R.id.check_icon);
        }
    }

    public void setOnClick(ShareClickListener listener) {
        // 传入的监听器不保存
    }

    public interface ShareClickListener {
    }
}
