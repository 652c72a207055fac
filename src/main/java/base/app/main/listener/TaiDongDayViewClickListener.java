/*
 * Click listener for a TaiDong day row: when the adapter has a click listener, it reads the record
 * at the holder's current adapter position and treats that listener as a TaiDongDayListener.
 */
package base.app.main.listener;

import android.view.View;

import app.ui.callback.TaiDongDayListener;

import com.cynovex.menstruation.adapter.TaiDongDayAdapter;
import com.cynovex.menstruation.bean.TaiDongBean;

public final class TaiDongDayViewClickListener implements View.OnClickListener {
    public final TaiDongDayAdapter adapter;
    public final TaiDongDayAdapter.TaiDongDayViewHolder holder;

    @Override
    public final void onClick(View view) {
        TaiDongDayAdapter.TaiDongDayClickListener taiDongDayClickListener = this.adapter.listener;
        if (taiDongDayClickListener != null) {
            this.holder.getAdapterPosition();
            // The holder must still be bound; a removed row reports position -1, which this lookup
            // cannot serve.
            TaiDongBean bean = this.adapter.items.get(this.holder.getAdapterPosition());
            // Requires the adapter's listener to be a TaiDongDayListener, otherwise the cast
            // throws.
            TaiDongDayListener dayListener = (TaiDongDayListener) taiDongDayClickListener;
        }
    }

    public TaiDongDayViewClickListener(TaiDongDayAdapter adapter, TaiDongDayAdapter.TaiDongDayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
