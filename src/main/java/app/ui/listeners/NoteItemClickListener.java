/*
 * Callbacks for open, long press, top toggle and delete on a note row. Each receives the clicked
 * view, the row's adapter position and the note in that row.
 */
package app.ui.listeners;

import android.view.View;

import com.cynovex.menstruation.bean.NoteBean;

public interface NoteItemClickListener {

    void onItemLongClick(View view, int position, NoteBean selfNote);

    void onItemOpen(View view, int position, NoteBean selfNote);

    void onItemTopToggle(View view, int position, NoteBean selfNote);

    void onItemDelete(View view, int position, NoteBean selfNote);

}
