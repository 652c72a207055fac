/*
 * Clears the fragment's currentBean, calls loadTodayBeans and notifies the adapter, then updates
 * the title, list and count state while the view exists.
 */
package app.ui.callback;

import com.cynovex.menstruation.fragment.TaiDongFragment;

public final class TaiDongTaskRunnable implements Runnable {
    public final TaiDongFragment.TaiDongTimerRefresher owner;

    public TaiDongTaskRunnable(TaiDongFragment.TaiDongTimerRefresher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Cleared before reloading, so the load starts with no current record.
        owner.fragment.currentBean = null;
        owner.fragment.loadTodayBeans();
        // The adapter may not exist yet, so it is checked for null.
        if (owner.fragment.dayAdapter != null) {
            owner.fragment.dayAdapter.notifyDataSetChanged();
        }
        // With the view gone only the record state is reset; onResume redraws the view.
        if (owner.fragment.binding == null) {
            return;
        }
        owner.fragment.updateTitleAndList();
        owner.fragment.refreshCountState();
    }
}
