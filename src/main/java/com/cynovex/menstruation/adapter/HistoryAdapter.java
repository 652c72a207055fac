/*
 * Backs a list of history rows inflated from history_item, each holding a title and a subtitle
 * text view. Click and long-click listeners are stored through setOnClick and setOnLongClick in
 * public fields; both interfaces declare no methods. View creation goes through createItemHolder,
 * so onCreateViewHolder produces the same holder type for any view type.
 */
package com.cynovex.menstruation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovex.menstruation.R;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Both listener fields start null until their setter is called.
     */
    public HistoryClickListener onClickListener;

    public LongClickListener onLongClickListener;

    public interface HistoryClickListener {

    }

    public interface LongClickListener {

    }

    public void setOnClick(HistoryClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnLongClick(LongClickListener listener) {
        this.onLongClickListener = listener;
    }

    @NonNull
    public HistoryViewHolder createItemHolder(@NonNull ViewGroup parent) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false));
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView title = ((HistoryViewHolder) holder).title;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    /**
     * Looks up history_title and subtitle once per inflated row for reuse on each rebind.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.history_title);
            subtitle = itemView.findViewById(R.id.subtitle);
        }
    }
}
