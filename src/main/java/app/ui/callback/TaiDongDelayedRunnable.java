package app.ui.callback;

import com.cynovex.menstruation.fragment.TaiDongFragment;
import com.cynovex.menstruation.fragment.TaiDongFragment.TaiDongTimerRefresher;

/**
 * Posted with a delay to refresh the fragment's elapsed-time display.
 */
public final class TaiDongDelayedRunnable implements Runnable {
    public final TaiDongTimerRefresher owner;

    public TaiDongDelayedRunnable(TaiDongFragment.TaiDongTimerRefresher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaiDongFragment fragment = owner.fragment;
        // A tick posted just before the view went has no view left to update.
        if (fragment.binding == null) {
            return;
        }
        fragment.updateElapsedTime();
    }
}
