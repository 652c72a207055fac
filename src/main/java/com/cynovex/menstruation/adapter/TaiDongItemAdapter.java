/*
 * Lists the records of one group as share_sub_item rows, each showing a record's HH:mm:ss start
 * and end times and its valid count. It serves as the nested list inside each TaiDongMonthAdapter
 * row, which builds one per group and sets its click listener. Each bind attaches new click and
 * long-click listeners that receive this adapter and the holder.
 */
package com.cynovex.menstruation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.common.util.DateUtils;
import base.app.main.listener.TaiDongItemLongClickListener;
import base.app.main.listener.TaiDongItemViewClickListener;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.bean.TaiDongBean;

import java.util.List;

public class TaiDongItemAdapter extends RecyclerView.Adapter {
    public List<TaiDongBean> items;
    /**
     * Set through setOnClick; TaiDongMonthAdapter fills it with a listener tied to the month row
     * that holds this list.
     */
    public TaiDongItemClickListener listener;

    public TaiDongItemAdapter(Activity activity, List<TaiDongBean> items) {
        this.items = items;
    }

    public interface TaiDongItemClickListener {

    }

    public void setOnClick(TaiDongItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the position from the holder, so it must run only while the holder is bound here.
     */
    public void bindItem(@NonNull TaiDongItemViewHolder holder) {
        holder.timeText.setText(DateUtils.formatDate(items.get(holder.getAdapterPosition()).getStartTime(), "HH:mm:ss") + "~" + DateUtils.formatDate(items.get(holder.getAdapterPosition()).getEndTime(), "HH:mm:ss"));
        // Appending "" turns the count into a String; passing the bare int would make
        // TextView.setText look it up as a string resource id.
        holder.countText.setText(items.get(holder.getAdapterPosition()).getValidCount() + "");
        holder.itemView.setOnClickListener(new TaiDongItemViewClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new TaiDongItemLongClickListener(this, holder));
    }

    @NonNull
    public TaiDongItemViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return new TaiDongItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_sub_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((TaiDongItemViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    /**
     * Finds the time and count views once per inflated row; the container is kept only in a local
     * variable.
     */
    public class TaiDongItemViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText, countText;

        public TaiDongItemViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.item_container);
            timeText = itemView.findViewById(R.id.date);
            countText = itemView.findViewById(R.id.count);
        }
    }
}
