package app.create.richtext;

import android.content.Intent;
import android.view.View;

import app.ui.listeners.NoteItemClickListener;
import com.cynovex.menstruation.activity.SearchActivity;
import com.cynovex.menstruation.bean.NoteBean;

/**
 * Search result click handler. Only edit does anything, and it builds an intent that is never
 * started.
 */
public class SearchNoteClickListener implements NoteItemClickListener{
    public SearchNoteClickListener(SearchActivity activity){}

    @Override
    public void onItemClick(View view, int position, NoteBean data) {

    }

    @Override
    public void onItemEdit(View view, int position, NoteBean data) {
        Intent intent = new Intent();
        intent.putExtra("DATA", data);
    }

    @Override
    public void onItemDelete(View view, int position, NoteBean data) {

    }

    @Override
    public void onItemShare(View view, int position, NoteBean data) {
    }
}
