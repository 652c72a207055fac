package app.ui.callback;

import android.content.Intent;
import android.view.View;

import com.cynovex.menstruation.activity.SettingActivity;
import com.cynovex.menstruation.fragment.DaShiJiFragment;

/**
 * Opens the settings screen unless the list adapter is busy.
 */
public final class OpenSettingClickListener implements View.OnClickListener {
    public final DaShiJiFragment fragment;

    public OpenSettingClickListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DaShiJiFragment f = fragment;
        if (f.listAdapter.isAllSelected()) {
            return;
        }
        f.startActivity(new Intent(f.getActivity(), SettingActivity.class));
    }
}
