/*
 * The long press climbs from the row's adapter listener to the month adapter's MonthClickListener,
 * which supplies the activity for the popup and is handed to the delete callback together with the
 * pressed record.
 */
package base.app.main.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import app.create.richtext.DeleteRecordCallback;
import app.lib.common.util.DateUtils;
import app.ui.listeners.TaiDongItemMonthListener;
import ui.dialog.DeletePopupWindow;

import com.cynovex.menstruation.activity.AllHistoryActivity;
import com.cynovex.menstruation.activity.MonthClickListener;
import com.cynovex.menstruation.adapter.TaiDongItemAdapter;
import com.cynovex.menstruation.bean.TaiDongBean;

/**
 * Shows the delete popup for a history record on long press. Only lists whose month adapter has a
 * MonthClickListener (the current-month list) offer it.
 */
public class TaiDongItemLongClickListener implements View.OnLongClickListener {
    public final TaiDongItemAdapter adapter;
    public final TaiDongItemAdapter.TaiDongItemViewHolder holder;

    public TaiDongItemLongClickListener(TaiDongItemAdapter adapter, TaiDongItemAdapter.TaiDongItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no listener the press is not consumed (false), so the view's default long-press
        // handling runs.
        TaiDongItemAdapter.TaiDongItemClickListener listener = adapter.listener;
        if (listener != null) {
            // The row adapter's listener must be a TaiDongItemMonthListener, whose own adapter
            // leads to the month level.
            TaiDongItemMonthListener monthListener = (TaiDongItemMonthListener) listener;
            if (monthListener.adapter.listener != null) {
                MonthClickListener clickListener = (MonthClickListener) monthListener.adapter.listener;
                TaiDongBean bean = adapter.items.get(holder.getAdapterPosition());
                // The callback is given both the month click listener and the pressed record, so
                // the delete can act on that record.
                PopupWindow window = new DeletePopupWindow(clickListener.activity, new DeleteRecordCallback(clickListener, bean));
                int[] location = new int[2];
                // location[1] is the pressed row's top edge in screen pixels.
                v.getLocationOnScreen(location);
                // The popup's y offset is 13 dp plus that top: at density 3, dp2px gives 39, so a
                // row at y 600 puts the popup at 639.
                AllHistoryActivity activity = clickListener.activity;
                // anchored to the top, just below the pressed row
                window.showAtLocation(activity.binding.getRoot(), Gravity.TOP, 0, DateUtils.dp2px(activity, 13.0) + location[1]);
                // Returning true consumes the press, so no click follows the long press.
                return true;
            }
        }
        return false;
    }
}
