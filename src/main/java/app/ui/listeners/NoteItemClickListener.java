package app.ui.listeners;

import android.view.View;

import com.cynovex.menstruation.bean.NoteBean;

public interface NoteItemClickListener {

    void onItemClick(View view, int position, NoteBean selfNote);

    void onItemEdit(View view, int position, NoteBean selfNote);

    void onItemDelete(View view, int position, NoteBean selfNote);

    void onItemShare(View view, int position, NoteBean selfNote);

}
