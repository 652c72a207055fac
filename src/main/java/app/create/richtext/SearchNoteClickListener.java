package app.create.richtext;

import android.content.Intent;
import android.view.View;

import app.ui.listeners.NoteItemClickListener;
import com.cynovex.menstruation.activity.DetailActivity;
import com.cynovex.menstruation.activity.SearchActivity;
import com.cynovex.menstruation.bean.NoteBean;

/**
 * Search result click handler. Only opening does anything: it opens the note's detail.
 */
public class SearchNoteClickListener implements NoteItemClickListener{
    /**
     * Serves as the Context for the Intent and starts DetailActivity.
     */
    public final SearchActivity activity;

    public SearchNoteClickListener(SearchActivity activity){
        this.activity = activity;
    }

    /**
     * Long press, top toggle and delete are left empty for search results.
     */
    @Override
    public void onItemLongClick(View view, int position, NoteBean data) {

    }

    @Override
    public void onItemOpen(View view, int position, NoteBean data) {
        Intent intent = new Intent(activity, DetailActivity.class);
        // The tapped NoteBean travels under DATA, the same key DetailCreateClickListener uses for
        // CreateActivity.
        intent.putExtra("DATA", data);
        // Started without a request code, so no result comes back to the search screen.
        activity.startActivity(intent);
    }

    @Override
    public void onItemTopToggle(View view, int position, NoteBean data) {

    }

    @Override
    public void onItemDelete(View view, int position, NoteBean data) {
    }
}
