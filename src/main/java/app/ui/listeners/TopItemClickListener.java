/*
 * Passes a tap on a TopAdapter row to the adapter's onItemClickListener, with the holder's current
 * position and the item at that position in items. It does nothing while no listener is set.
 */
package app.ui.listeners;

import android.view.View;

import com.cynovex.menstruation.adapter.TopAdapter;

public final class TopItemClickListener implements View.OnClickListener {
    public final TopAdapter adapter;
    public final TopAdapter.TopItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        TopAdapter.OnItemClickListener onItemClickListener = this.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.holder.getAdapterPosition(), this.adapter.items.get(this.holder.getAdapterPosition()));
        }
    }

    public TopItemClickListener(TopAdapter adapter, TopAdapter.TopItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
