package app.ui.listeners;

import android.view.View;

import com.cynovex.menstruation.adapter.DataListAdapter;

/**
 * Forwards a tap to the adapter's itemClickListener as onItemTopToggle. The position is read from
 * the holder at click time, along with the note at that position in notes.
 */
public final class DataListItemTopListener implements View.OnClickListener {
    public final DataListAdapter adapter;
    public final DataListAdapter.NoteViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.adapter.itemClickListener.onItemTopToggle(view, this.holder.getAdapterPosition(), this.adapter.notes.get(this.holder.getAdapterPosition()));
    }

    public DataListItemTopListener(DataListAdapter adapter, DataListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
