/*
 * Toggles the date of the tapped ShareAdapter row in or out of the adapter's selectedDates, then
 * redraws that row. A second tap on the same row undoes the first.
 */
package app.ui.listeners;

import android.view.View;

import com.cynovex.menstruation.adapter.ShareAdapter;

public final class ShareItemClickListener implements View.OnClickListener {
    public final ShareAdapter adapter;
    public final ShareAdapter.ShareViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The date is looked up by the holder's position at click time; for example, the row at
        // position 2 toggles dates.get(2).
        if (this.adapter.selectedDates.contains(this.adapter.dates.get(this.holder.getAdapterPosition()))) {
            this.adapter.selectedDates.remove(this.adapter.dates.get(this.holder.getAdapterPosition()));
        } else {
            this.adapter.selectedDates.add(this.adapter.dates.get(this.holder.getAdapterPosition()));
        }
        this.adapter.notifyItemChanged((this.holder.getAdapterPosition()));
    }

    public ShareItemClickListener(ShareAdapter adapter, ShareAdapter.ShareViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
