/*
 * Gives TaiDongDayAdapter a click listener tied to one TaiDongFragment, which
 * TaiDongDeleteListener reaches through its fragment field.
 */
package app.ui.callback;

import com.cynovex.menstruation.adapter.TaiDongDayAdapter;
import com.cynovex.menstruation.fragment.TaiDongFragment;

/**
 * TaiDongDayAdapter 的回调实现（TaiDongDayClickListener），
 * 持有所属的 {@link com.cynovex.menstruation.fragment.TaiDongFragment}。
 */
public class TaiDongDayListener implements TaiDongDayAdapter.TaiDongDayClickListener {

    public final TaiDongFragment fragment;

    public TaiDongDayListener(TaiDongFragment fragment) {
        this.fragment = fragment;
    }
}
