/*
 * Close button handler that closes SearchActivity by calling finish(); it acts the same as
 * SearchBackClickListener.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.SearchActivity;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchCloseClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
