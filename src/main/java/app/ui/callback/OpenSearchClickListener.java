/*
 * Opens SearchActivity with the topAdapter's selected position, unless the note list is in edit
 * mode.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.cynovex.menstruation.activity.SearchActivity;
import com.cynovex.menstruation.fragment.DaShiJiFragment;

public final class OpenSearchClickListener implements View.OnClickListener {
    public final DaShiJiFragment fragment;

    public OpenSearchClickListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored while the list adapter is editable.
        if (fragment.listAdapter.isEditable()) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("pos", fragment.topAdapter.selectedPosition);
        fragment.startActivity(intent);
        // Zero animation resources turn off the transition; the call must follow startActivity to
        // apply to it.
        fragment.getActivity().overridePendingTransition(0, 0);
    }
}
