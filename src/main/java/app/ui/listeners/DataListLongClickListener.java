/*
 * Forwards a long press on a note row to the adapter's itemClickListener as onItemLongClick, with
 * the current position and its note.
 */
package app.ui.listeners;

import android.view.View;

import com.cynovex.menstruation.adapter.DataListAdapter;

public class DataListLongClickListener implements View.OnLongClickListener {
    public final DataListAdapter adapter;
    public final DataListAdapter.NoteViewHolder holder;

    public DataListLongClickListener(DataListAdapter adapter, DataListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemClickListener.onItemLongClick(v, holder.getAdapterPosition(), adapter.notes.get(holder.getAdapterPosition()));
        // Reports the long press as not consumed.
        return false;
    }
}
