/*
 * Closing the popup calls toggleBackgroundDim, undoing the toggle made when ShowPopupClickListener
 * showed it.
 */
package app.ui.callback;

import android.widget.PopupWindow;

import com.cynovex.menstruation.activity.MainActivity;
import com.cynovex.menstruation.fragment.DaShiJiFragment;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DaShiJiFragment fragment;

    public PopupDismissListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Throws ClassCastException unless the host activity is a MainActivity.
     */
    @Override
    public final void onDismiss() {
        ((MainActivity) fragment.getActivity()).toggleBackgroundDim();
    }
}
