/*
 * Passes a tap on a TopAddAdapter row to the adapter's onItemClickListener, with the holder's
 * current position. If no listener is set, the tap is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.cynovex.menstruation.adapter.TopAddAdapter;

public final class TopAddClickListener implements View.OnClickListener {
    public final TopAddAdapter adapter;
    public final TopAddAdapter.AddViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a listener set after the row was bound is still
        // used.
        TopAddAdapter.OnItemClickListener onItemClickListener = this.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.holder.getAdapterPosition());
        }
    }

    public TopAddClickListener(TopAddAdapter adapter, TopAddAdapter.AddViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
