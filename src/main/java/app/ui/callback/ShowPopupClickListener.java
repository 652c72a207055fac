/*
 * Shows the view-mode popup under the second image and dims the main activity's background while
 * it is open.
 */
package app.ui.callback;

import android.view.View;

import com.cynovex.menstruation.activity.MainActivity;
import com.cynovex.menstruation.fragment.DaShiJiFragment;

import ui.dialog.ViewModePopupWindow;
import app.lib.common.util.DateUtils;

public final class ShowPopupClickListener implements View.OnClickListener {
    public final DaShiJiFragment fragment;

    public ShowPopupClickListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ignores taps while the note list is in edit mode.
        if (fragment.listAdapter.isEditable()) {
            return;
        }
        // A new popup is built on each tap and stored on the fragment, replacing the previous
        // reference.
        fragment.viewModePopup = new ViewModePopupWindow(
                fragment.getContext(), new DaShiJiListener(fragment));
        // The dismiss listener toggles the dim again, undoing the toggle made after
        // showAsDropDown.
        fragment.viewModePopup.setOnDismissListener(new PopupDismissListener(fragment));
        if (fragment.viewModePopup.isShowing()) {
            return;
        }
        // The x offset shifts the popup 110 dp left, converted to pixels; the y offset is 10
        // pixels.
        fragment.viewModePopup.showAsDropDown(
                fragment.binding.secondImage,
                -DateUtils.dp2px(fragment.getContext(), 110.0),
                10);
        ((MainActivity) fragment.getActivity()).toggleBackgroundDim();
    }
}
