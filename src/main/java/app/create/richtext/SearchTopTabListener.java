/*
 * Handles a tap on a category tab in the search screen: marks it selected, redraws the tabs,
 * stores the type and reruns the search.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.SearchActivity;
import com.cynovex.menstruation.adapter.TopAdapter;

public class SearchTopTabListener implements TopAdapter.OnItemClickListener{
    public final SearchActivity activity;

    public SearchTopTabListener(SearchActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(View view, int position, String type) {
        this.activity.topAdapter.selectedPosition = position;
        this.activity.topAdapter.notifyDataSetChanged();
        this.activity.selectedType = type;
        // Runs after selectedType is set, so the search filters by the new type.
        SearchActivity.performSearch(this.activity);
    }
}
