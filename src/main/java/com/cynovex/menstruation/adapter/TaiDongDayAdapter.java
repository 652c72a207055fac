/*
 * Lists timed records from a TaiDongBean list, one row per record, showing its start and end times
 * and a status. A record whose start and end bracket the current time is drawn in the theme color
 * with an in-progress label; any other record shows valid count over total count in the secondary
 * text color. Each bind attaches new click and long-click listeners that receive this adapter and
 * the holder, so they can read the row's position and the public items list.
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
import app.ui.listeners.TaiDongDayLongClickListener;
import base.app.main.listener.TaiDongDayViewClickListener;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.bean.TaiDongBean;

import java.util.List;

public class TaiDongDayAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<TaiDongBean> items;
    /**
     * Set only through setOnClick; the interface declares no methods.
     */
    public TaiDongDayClickListener listener;

    public TaiDongDayAdapter(Activity activity, List<TaiDongBean> items) {
        this.activity = activity;
        this.items = items;
    }

    public interface TaiDongDayClickListener {

    }

    public void setOnClick(TaiDongDayClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(@NonNull TaiDongDayViewHolder holder) {
        // Start and end are formatted separately as HH:mm:ss and joined with a tilde, e.g.
        // 10:00:00~10:45:30; the date part is dropped.
        holder.timeText.setText(DateUtils.formatDate(items.get(holder.getAdapterPosition()).getStartTime(), "HH:mm:ss") + "~" + DateUtils.formatDate(items.get(holder.getAdapterPosition()).getEndTime(), "HH:mm:ss"));
        // The range check is inclusive at both ends and compares against
        // System.currentTimeMillis(), so start and end are milliseconds since the epoch; with
        // start 10:00:00, end 10:45:30 and now 10:20:00 the row shows as in progress.
        if (System.currentTimeMillis() >= items.get(holder.getAdapterPosition()).getStartTime() && System.currentTimeMillis() <= items.get(holder.getAdapterPosition()).getEndTime()) {
            // 正在进行中
            holder.timeText.setTextColor(DateUtils.getThemeColor(activity));
            holder.countText.setTextColor(DateUtils.getThemeColor(activity));
            holder.countText.setText("正在进行");
        } else {
            // Both branches set both colors, so a recycled row that was in progress does not keep
            // the theme color.
            holder.timeText.setTextColor(activity.getResources().getColor(R.color.secondary_text));
            holder.countText.setTextColor(activity.getResources().getColor(R.color.secondary_text));
            // Concatenation produces a String such as "3/5", so setText treats it as text and not
            // as a resource id.
            holder.countText.setText(items.get(holder.getAdapterPosition()).getValidCount() + "/" + items.get(holder.getAdapterPosition()).getAllCount());
        }
        holder.itemView.setOnClickListener(new TaiDongDayViewClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new TaiDongDayLongClickListener(this, holder));
    }

    @NonNull
    public TaiDongDayViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return new TaiDongDayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.taidong_day_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((TaiDongDayViewHolder) holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    /**
     * Finds the time and count views once per inflated row.
     */
    public class TaiDongDayViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText, countText;

        public TaiDongDayViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.item_container);
            timeText = itemView.findViewById(R.id.date);
            countText = itemView.findViewById(R.id.count);
        }
    }
}
