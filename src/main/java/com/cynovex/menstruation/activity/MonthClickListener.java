/*
 * Keeps the AllHistoryActivity passed in by setupCurrentList, which registers this object as the
 * month adapter's click listener.
 */
package com.cynovex.menstruation.activity;

import com.cynovex.menstruation.adapter.TaiDongMonthAdapter;

/**
 * MonthClickListener 月份点击回调 接口实现类
 */
public class MonthClickListener implements TaiDongMonthAdapter.TaiDongMonthClickListener {

    public final AllHistoryActivity activity;

    public MonthClickListener(AllHistoryActivity activity) {
        this.activity = activity;
    }
}
