/*
 * Shows a list of text labels in a RecyclerView, one row per string in items, and marks the row
 * whose position equals selectedPosition with larger, bold, theme-coloured text and a visible
 * indicator. onCreateViewHolder inflates item_top_message into a TopItemViewHolder, and
 * onBindViewHolder hands each holder to bindItem. bindItem reads the label, sets padding and the
 * selected or plain look, and installs a TopItemClickListener built from this adapter and the
 * holder. Rows change style only when they are bound again after selectedPosition changes.
 */
package com.cynovex.menstruation.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.TopItemClickListener;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;

import java.util.List;

public class TopAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * The list is kept by reference, not copied; getItemCount and bindItem read it directly, so
     * changes to it show only after a notify call.
     */
    public List<String> items;
    public OnItemClickListener onItemClickListener;
    /**
     * Defaults to 0, so the first row is drawn as selected until another position is set.
     */
    public int selectedPosition;

    public TopAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createItemHolder makes every holder here; the position argument i
        // is unused, since bindItem asks the holder for its adapter position.
        bindItem((TopItemViewHolder) viewHolder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup);
    }

    public class TopItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView itemText;
        public View indicatorView;

        public TopItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            itemText = itemView.findViewById(R.id.item_text);
            indicatorView = itemView.findViewById(R.id.indicator_view);
        }
    }

    /**
     * Callback type stored by setOnClick; it declares the clicked view, its position and its label
     * string.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, String selectItem);
    }

    public interface OnItemLongClickListener {

    }

    public void setOnClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClick(OnItemLongClickListener onItemLongClickListener) {

    }

    public void bindItem(@NonNull TopItemViewHolder topItemViewHolder) {
        // The adapter position indexes items directly, and an empty list never gets here because
        // getItemCount is then 0.
        String item = this.items.get(topItemViewHolder.getAdapterPosition());
        topItemViewHolder.itemText.setText(item);
        // The first and last items get a narrower outer padding
        if (topItemViewHolder.getAdapterPosition() == 0)
            topItemViewHolder.itemLayout.setPadding(DateUtils.dp2px(activity, 15), 0,  DateUtils.dp2px(activity, 22), 0);
        else if (topItemViewHolder.getAdapterPosition() == items.size() -1) topItemViewHolder.itemLayout.setPadding(DateUtils.dp2px(activity, 22), 0,  DateUtils.dp2px(activity, 15), 0);
        else topItemViewHolder.itemLayout.setPadding(DateUtils.dp2px(activity, 22), 0,  DateUtils.dp2px(activity, 22), 0);
        // Example: with selectedPosition 2, row 2 gets 18 dip bold text in the theme colour and a
        // visible indicator, and every other row gets 16 dip plain text in textPrimary. Both
        // branches set all four properties because recycled holders would otherwise keep a
        // previous row's style; INVISIBLE keeps the indicator's space so rows do not shift.
        if (selectedPosition == topItemViewHolder.getAdapterPosition()) {
            topItemViewHolder.itemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  18);
            topItemViewHolder.itemText.setTextColor(DateUtils.getThemeColor(activity));
            topItemViewHolder.itemText.getPaint().setFakeBoldText(true);
            topItemViewHolder.indicatorView.setVisibility(View.VISIBLE);
        } else {
            topItemViewHolder.itemText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,  16);
            topItemViewHolder.itemText.setTextColor(activity.getResources().getColor(R.color.textPrimary));
            topItemViewHolder.itemText.getPaint().setFakeBoldText(false);
            topItemViewHolder.indicatorView.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row.
        topItemViewHolder.itemView.setOnClickListener(
                new TopItemClickListener(this, topItemViewHolder)
        );
    }

    @NonNull
    public TopItemViewHolder createItemHolder(@NonNull ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the view itself, but the parent
        // still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.item_top_message, viewGroup, false);
        return new TopItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
