/*
 * Implements TaiDongItemAdapter.TaiDongItemClickListener and holds the TaiDongMonthAdapter and
 * ViewHolder it was created with. It declares no methods of its own.
 */
package app.ui.listeners;

import com.cynovex.menstruation.adapter.TaiDongItemAdapter;
import com.cynovex.menstruation.adapter.TaiDongMonthAdapter;

public class TaiDongItemMonthListener implements TaiDongItemAdapter.TaiDongItemClickListener {

    public final TaiDongMonthAdapter adapter;
    public final TaiDongMonthAdapter.ViewHolder holder;

    public TaiDongItemMonthListener(TaiDongMonthAdapter adapter, TaiDongMonthAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
