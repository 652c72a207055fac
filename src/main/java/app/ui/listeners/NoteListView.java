/*
 * Contract for a note list exposing its selected notes, an editable flag, an item click listener
 * and a search keyword.
 */
package app.ui.listeners;

import com.cynovex.menstruation.bean.NoteBean;

import java.util.HashSet;

public interface NoteListView {

    HashSet<NoteBean> getSelectedNotes();

    Boolean isEditable();

    void setEditable(boolean editable);

    void setItemClickListener(NoteItemClickListener listener);

    void setSearchKeyword(String keyword);

}
