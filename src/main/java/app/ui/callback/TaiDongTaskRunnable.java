package app.ui.callback;

import com.cynovex.menstruation.fragment.TaiDongFragment;

/**
 * Resets the current record and rebuilds today's list, title and count state.
 */
public final class TaiDongTaskRunnable implements Runnable {
    public final TaiDongFragment.TaiDongTimerRefresher owner;

    public TaiDongTaskRunnable(TaiDongFragment.TaiDongTimerRefresher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaiDongFragment.TaiDongTimerRefresher r = owner;
        // Clearing currentBean first makes the reloads below start without a selected record.
        r.fragment.currentBean = null;
        r.fragment.loadTodayBeans();
        // dayAdapter may not exist yet, so it is notified only when it is set.
        if (r.fragment.dayAdapter != null) {
            r.fragment.dayAdapter.notifyDataSetChanged();
        }
        // With the view gone only the record state is reset; onResume redraws the view.
        if (r.fragment.binding == null) {
            return;
        }
        r.fragment.updateTitleAndList();
        r.fragment.refreshCountState();
    }
}
