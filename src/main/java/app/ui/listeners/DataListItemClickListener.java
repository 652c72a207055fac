/*
 * Click handler for a DataListAdapter note row that reads the adapter's state at click time. In
 * edit mode it toggles the row's note in selectedNotes and redraws that row. Otherwise it forwards
 * the tap to itemClickListener as onItemOpen.
 */
package app.ui.listeners;

import android.view.View;

import com.cynovex.menstruation.adapter.DataListAdapter;
import com.cynovex.menstruation.bean.NoteBean;

public final class DataListItemClickListener implements View.OnClickListener {
    public final DataListAdapter adapter;
    public final DataListAdapter.NoteViewHolder holder;

    @Override
    public final void onClick(View view) {
        // In edit mode a tap selects or unselects the row instead of opening the note.
        if (this.adapter.editMode) {
            NoteBean note = this.adapter.notes.get(this.holder.getAdapterPosition());
            // remove returns false when the note was not selected, so the note is added instead;
            // tapping a selected note unselects it.
            if (!this.adapter.selectedNotes.remove(note)) {
                this.adapter.selectedNotes.add(note);
            }
            this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
            return;
        }
        this.adapter.itemClickListener.onItemOpen(view, this.holder.getAdapterPosition(), this.adapter.notes.get(this.holder.getAdapterPosition()));
    }

    public DataListItemClickListener(DataListAdapter adapter, DataListAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
