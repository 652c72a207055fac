/*
 * Holds the fragment and, on a click, checks its list adapter before starting SettingActivity.
 */
package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.cynovex.menstruation.activity.SettingActivity;
import com.cynovex.menstruation.fragment.DaShiJiFragment;

/**
 * Opens the settings screen unless the note list is in edit mode.
 */
public final class OpenSettingClickListener implements View.OnClickListener {
    public final DaShiJiFragment fragment;

    public OpenSettingClickListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.listAdapter.isEditable()) {
            return;
        }
        // Plain startActivity, so nothing is returned to the fragment, unlike the create screen,
        // which uses request code 3.
        fragment.startActivity(new Intent(fragment.getActivity(), SettingActivity.class));
    }
}
