/*
 * The left button recomputes bean's day rows from its unchanged start date to the new end,
 * upserting each one, then saves bean with that list and refreshes the fragment; a date must be
 * checked when it is clicked.
 */
package app.ui.callback;

import android.app.Dialog;

import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.bean.YiMaDayBean;
import com.cynovex.menstruation.dao.YiMaDayBeanDao;
import com.cynovex.menstruation.fragment.CeJingFragment;

import java.util.ArrayList;

import app.data.DbManager;
import ui.dialog.TwoButtonMessageDialog;
import app.base.common.util.CoreHelper;
import app.lib.common.util.DateUtils;

/**
 * Confirmation dialog that moves the end date of an existing record to the checked date. Right only
 * closes the dialog.
 */
public class RangeUpdateListener implements TwoButtonMessageDialog.DialogActionCallback {
    public final CeJingFragment fragment;
    public final YiMaBean bean;

    public RangeUpdateListener(CeJingFragment fragment, YiMaBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onRightClick(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        // The start time stays, so the range may grow or shrink; rows past a shrunk end are not
        // touched here.
        bean.setEndTime(
                fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString());
        ArrayList<YiMaDayBean> days = new ArrayList<>();
        // Inclusive: if daysBetween gives 3, i = 0..3 writes four rows starting at bean's start
        // date.
        for (int i = 0; i <= DateUtils.daysBetween(DateUtils.toMillis(
                bean.getEndTime(), "yyyy-MM-dd"), bean.getStartTime(), "yyyy-MM-dd"); i++) {
            // unique() gives the single row for that date or null; a null leads to a new row for
            // the date.
            YiMaDayBean day = CoreHelper.queryYiMaDays()
                    .where(YiMaDayBeanDao.Properties.Time.eq(
                            DateUtils.plusDays(bean.getStartTime(), i))).unique();
            if (day == null) {
                day = new YiMaDayBean();
                day.setTime(DateUtils.plusDays(bean.getStartTime(), i));
            }
            day.setStartTime(bean.getStartTime());
            if (DateUtils.plusDays(bean.getStartTime(), i).equals(
                    fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString())) {
                day.setTiwen(fragment.binding.temperatureText.getText().toString().equals("\u672a\u586b\u5199") ? "" :
                        fragment.binding.temperatureText.getText().toString().replace("\u2103", ""));
            }
            days.add(day);
            DbManager.getDaoSession().getYiMaDayBeanDao().insertOrReplace(day);
        }
        bean.setYiMaDayBeanList(days);
        // The same bean object is saved, now carrying the rebuilt day list.
        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(bean);
        fragment.refreshData(true);
        dialog.dismiss();
    }
}
