/*
 * Click listener for a TaiDong history row: when the adapter has a click listener, it reads the
 * record at the holder's current adapter position and treats that listener as a
 * TaiDongItemMonthListener.
 */
package base.app.main.listener;

import android.view.View;

import app.ui.listeners.TaiDongItemMonthListener;

import com.cynovex.menstruation.adapter.TaiDongItemAdapter;
import com.cynovex.menstruation.bean.TaiDongBean;

public final class TaiDongItemViewClickListener implements View.OnClickListener {
    public final TaiDongItemAdapter adapter;
    public final TaiDongItemAdapter.TaiDongItemViewHolder holder;

    @Override
    public final void onClick(View view) {
        TaiDongItemAdapter.TaiDongItemClickListener taiDongItemClickListener = this.adapter.listener;
        if (taiDongItemClickListener != null) {
            this.holder.getAdapterPosition();
            // The holder must still be bound; a removed row reports position -1, which this lookup
            // cannot serve.
            TaiDongBean bean = this.adapter.items.get(this.holder.getAdapterPosition());
            // Requires the adapter's listener to be a TaiDongItemMonthListener, otherwise the cast
            // throws.
            TaiDongItemMonthListener monthListener = (TaiDongItemMonthListener) taiDongItemClickListener;
        }
    }

    public TaiDongItemViewClickListener(TaiDongItemAdapter adapter, TaiDongItemAdapter.TaiDongItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
