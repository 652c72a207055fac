/*
 * Links a ViewModePopupWindow to one DaShiJiFragment through the listener object handed to it.
 */
package app.ui.callback;

import ui.dialog.ViewModePopupWindow;

import com.cynovex.menstruation.fragment.DaShiJiFragment;

/**
 * ViewModePopupWindow.ViewModeListener 的实现，未覆盖任何回调，仅持有所属的 {@link DaShiJiFragment}。
 */
public class DaShiJiListener implements ViewModePopupWindow.ViewModeListener {

    public final DaShiJiFragment fragment;

    public DaShiJiListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }
}
