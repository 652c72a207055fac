/*
 * Shows a list of record groups, one share_month_item row per group, each with a date header and a
 * nested vertical list of that group's records. Every bind builds a new TaiDongItemAdapter for the
 * group at that position, hooks its click listener to this adapter and the row holder, and
 * installs it with a new LinearLayoutManager in the row's inner RecyclerView. The itemAdapter
 * field is shared across rows and holds only the adapter from the most recent bind.
 */
package com.cynovex.menstruation.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.common.util.DateUtils;
import app.ui.listeners.NoOpClickListener;
import app.ui.listeners.TaiDongItemMonthListener;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.bean.TaiDongBean;

import java.util.List;

public class TaiDongMonthAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Each inner list is one row; every group must hold at least one record, because the header
     * reads the first one.
     */
    public List<List<TaiDongBean>> groups;
    public TaiDongMonthClickListener listener;
    /**
     * Overwritten on every bind, so it refers to whichever row was bound last, not to any
     * particular visible row.
     */
    public TaiDongItemAdapter itemAdapter;

    public TaiDongMonthAdapter(Activity activity, List<List<TaiDongBean>> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    public interface TaiDongMonthClickListener {

    }

    public void setOnClick(TaiDongMonthClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    public ViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_month_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // groups.get(position).get(0) throws IndexOutOfBoundsException for an empty group; the
        // header shows only that first record's date, as yyyy-MM-dd.
        viewHolder.dateText.setText(DateUtils.formatDate(DateUtils.toMillis(groups.get(position).get(0).getDate(), null), "yyyy-MM-dd"));
        // A new manager is created on each bind because one LayoutManager instance can be attached
        // to only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.itemList.setLayoutManager(layoutManager);
        // Rebuilding the inner adapter on every bind keeps a recycled row from showing the
        // previous group's records.
        itemAdapter = new TaiDongItemAdapter(activity, groups.get(position));
        itemAdapter.setOnClick(new TaiDongItemMonthListener(this, viewHolder));
        viewHolder.itemList.setAdapter(itemAdapter);
        // The shared listener instance takes clicks on the row as a whole, so taps there are not
        // passed on to views behind the row.
        viewHolder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    /**
     * Inside this class the name shadows RecyclerView.ViewHolder, so the unqualified ViewHolder in
     * the cast refers to this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public RecyclerView itemList;

        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.item_container);
            dateText = itemView.findViewById(R.id.date);
            itemList = itemView.findViewById(R.id.item); // share_month_item.xml 中使用 ID 'item' 表示 RecyclerView
        }
    }
}
