/*
 * Backs a list of day rows whose layout is chosen by view type: type 0 inflates day_item into a
 * DayViewHolder and any other type inflates day_end_item into an EmptyViewHolder. Binding branches
 * on the holder's class, not on the position, so the two kinds of row are told apart by which
 * holder onCreateViewHolder produced.
 */
package com.cynovex.menstruation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynovex.menstruation.R;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only through setOnClick; the interface declares no methods, so the field holds a marker
     * object.
     */
    public ClickListener listener;

    public interface ClickListener {

    }

    public void setOnClick(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == (getItemCount() - 1)) {
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 falls through to the end layout, so a new type value would
        // need its own branch here.
        if (viewType == 0) {
            return new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.day_item, parent, false));
        }
        return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.day_end_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides the branch, which keeps binding in step
        // with the layout that onCreateViewHolder chose.
        if (holder instanceof EmptyViewHolder){
            final EmptyViewHolder myholder = (EmptyViewHolder) holder;
        }else {
            final DayViewHolder myholder = (DayViewHolder) holder;

            myholder.getAdapterPosition();
            throw null;
        }
    }

    /**
     * Caches ten subviews of day_item once per inflation so rebinding does not search the view
     * tree again.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView icon;
        public TextView dayText, weekText, lunarText, statusText, tagText, topButton, noteText, editButton;

        public DayViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.icon);
            dayText = itemView.findViewById(R.id.day);
            weekText = itemView.findViewById(R.id.week);
            lunarText = itemView.findViewById(R.id.lunar);
            statusText = itemView.findViewById(R.id.status);
            tagText = itemView.findViewById(R.id.tag);
            topButton = itemView.findViewById(R.id.top_button);
            noteText = itemView.findViewById(R.id.note);
            editButton = itemView.findViewById(R.id.edit_button);
        }
    }

    /**
     * Static because it needs no reference to the adapter; the container lookup result is held
     * only in a local variable.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            FrameLayout container = itemView.findViewById(R.id.end_container);
        }
    }
}
