/*
 * Adapter for a row of tab items followed by an add button, using two holder types chosen by
 * getItemViewType. View type 0 inflates item_top_tab into an ItemViewHolder, and any other type
 * inflates item_top_add into an AddViewHolder. onBindViewHolder tells them apart with instanceof
 * and puts a TopAddClickListener, built from this adapter and the holder, on the add holder's
 * frame layout. onItemClickListener is public and set through setOnClick.
 */
package com.cynovex.menstruation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.TopAddClickListener;

import com.cynovex.menstruation.R;

public class TopAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        throw null;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public TextView itemText;
        public View indicatorView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            itemText = itemView.findViewById(R.id.item_text);
            indicatorView = itemView.findViewById(R.id.indicator_view);
        }
    }

    /**
     * Static because it needs nothing from the adapter instance, unlike ItemViewHolder, which is
     * an inner class.
     */
    public static class AddViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frameLayout;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.add_frameLayout);
        }
    }

    /**
     * Passes only the view and position; unlike TopAdapter's listener, no label string is passed.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {

    }

    public void setOnClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongClick(OnItemLongClickListener onItemLongClickListener) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Mirrors onCreateViewHolder: only a nonzero view type produces an AddViewHolder, so any
        // other holder is cast to ItemViewHolder.
        if (viewHolder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) viewHolder ;
            addViewHolder.frameLayout.setOnClickListener(new TopAddClickListener(this, addViewHolder));
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder ;
            LinearLayout itemLayout = itemViewHolder.itemLayout;
            throw null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // getItemViewType returns only 0 or 1, so both branches are covered, and any value other
        // than 0 gets the add layout.
        if(viewType==0){
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_tab, viewGroup, false));
        } else {
            return new AddViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_add, viewGroup, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the add button; every other position is a tab item.
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

}
