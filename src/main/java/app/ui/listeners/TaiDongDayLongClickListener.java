/*
 * On a long press of a TaiDongDayAdapter row, opens a DeletePopupWindow for that row's
 * TaiDongBean, but only if the adapter has a listener and the row is completely visible. The
 * adapter's listener is cast to TaiDongDayListener to reach its fragment. The popup's callback is
 * a TaiDongDeleteListener built from that listener and the bean.
 */
package app.ui.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.lib.common.util.DateUtils;
import app.ui.callback.TaiDongDayListener;
import app.ui.callback.TaiDongDeleteListener;
import ui.dialog.DeletePopupWindow;

import com.cynovex.menstruation.adapter.TaiDongDayAdapter;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.fragment.TaiDongFragment;

/**
 * Shows the delete popup for a fully visible day entry on long press.
 */
public class TaiDongDayLongClickListener implements View.OnLongClickListener {
    public final TaiDongDayAdapter adapter;
    public final TaiDongDayAdapter.TaiDongDayViewHolder holder;

    public TaiDongDayLongClickListener(TaiDongDayAdapter adapter, TaiDongDayAdapter.TaiDongDayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        TaiDongDayAdapter.TaiDongDayClickListener listener = adapter.listener;
        // With no listener the press is not consumed. With a listener it is consumed, even when no
        // popup is shown.
        if (listener != null) {
            int pos = holder.getAdapterPosition();
            TaiDongBean bean = adapter.items.get(holder.getAdapterPosition());
            TaiDongDayListener dayListener = (TaiDongDayListener) listener;
            // Rows that are only partly visible get no popup; for example, with rows 3 to 7 fully
            // visible, a press on row 8 does nothing.
            if (pos >= dayListener.fragment.layoutManager.findFirstCompletelyVisibleItemPosition()
                    && pos <= dayListener.fragment.layoutManager.findLastCompletelyVisibleItemPosition()) {
                PopupWindow window = new DeletePopupWindow(dayListener.fragment.getContext(), new TaiDongDeleteListener(dayListener, bean));
                if (!window.isShowing()) {
                    // Receives the pressed view's on-screen x and y. The y value, plus 13 dp
                    // converted by DateUtils.dp2px, becomes the popup's y offset.
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    TaiDongFragment fragment = dayListener.fragment;
                    // anchored to the top, just below the pressed row
                    window.showAtLocation(fragment.binding.rootLayout, Gravity.TOP, 0, DateUtils.dp2px(fragment.getContext(), 13.0) + location[1]);
                }
            }
            return true;
        }
        return false;
    }
}
