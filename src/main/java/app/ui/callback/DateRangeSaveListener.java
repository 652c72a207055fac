/*
 * Both buttons share one save path: for each date from the record's start to its end, reuse that
 * date's stored day row or create one, stamp the record's start time on it and save it, then save
 * the record with those rows, refresh the fragment and close the dialog. Input comes from
 * fragment.binding at click time, and get(0) needs at least one checked date.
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
 * Dialog callback with two ways to save the date checked on the calendar. Right sets it as the end
 * date of the edited record. Left sets it as the start date of a new record that keeps the
 * original's end date.
 */
public class DateRangeSaveListener implements TwoButtonMessageDialog.DialogActionCallback {
    /**
     * Its calendar and temperature views supply the input, and its refreshData redraws after
     * saving.
     */
    public final CeJingFragment fragment;
    /**
     * Record replaced by the left button: deleted, with only its end time carried over.
     */
    public final YiMaBean original;
    public final YiMaBean edited;

    public DateRangeSaveListener(CeJingFragment fragment,
                                 YiMaBean original, YiMaBean edited) {
        this.fragment = fragment;
        this.original = original;
        this.edited = edited;
    }

    @Override
    public void onRightClick(Dialog dialog) {
        // The new end time is the first checked date's string form, which the loop then parses
        // with the "yyyy-MM-dd" pattern.
        edited.setEndTime(
                fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString());
        ArrayList<YiMaDayBean> days = new ArrayList<>();
        // Inclusive bound: if daysBetween reports 4 from start to end, i runs 0 through 4 and five
        // day rows are written, covering both ends.
        for (int i = 0; i <= DateUtils.daysBetween(DateUtils.toMillis(
                edited.getEndTime(), "yyyy-MM-dd"), edited.getStartTime(),
                "yyyy-MM-dd"); i++) {
            // unique() returns the one stored row for that date or null, so a date already stored
            // is updated rather than duplicated.
            YiMaDayBean day = CoreHelper.queryYiMaDays()
                    .where(YiMaDayBeanDao.Properties.Time.eq(
                            DateUtils.plusDays(edited.getStartTime(), i))).unique();
            if (day == null) {
                day = new YiMaDayBean();
                day.setTime(DateUtils.plusDays(edited.getStartTime(), i));
            }
            // Overwrites any earlier start time, tying each day in the range to this record.
            day.setStartTime(edited.getStartTime());
            if (DateUtils.plusDays(edited.getStartTime(), i).equals(
                    fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString())) {
                day.setTiwen(fragment.binding.temperatureText.getText().toString().equals("\u672a\u586b\u5199") ? "" :
                        fragment.binding.temperatureText.getText().toString().replace("\u2103", ""));
            }
            days.add(day);
            DbManager.getDaoSession().getYiMaDayBeanDao().insertOrReplace(day);
        }
        edited.setYiMaDayBeanList(days);
        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(edited);
        fragment.refreshData(true);
        dialog.dismiss();
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        YiMaBean b = new YiMaBean();
        b.setEndTime(original.getEndTime());
        // Deleting the original first means only the new b remains stored after the insert below.
        DbManager.getDaoSession().getYiMaBeanDao().delete(original);
        b.setStartTime(
                fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString());
        ArrayList<YiMaDayBean> days = new ArrayList<>();
        for (int i = 0; i <= DateUtils.daysBetween(DateUtils.toMillis(
                b.getEndTime(), "yyyy-MM-dd"), b.getStartTime(), "yyyy-MM-dd"); i++) {
            YiMaDayBean day = CoreHelper.queryYiMaDays()
                    .where(YiMaDayBeanDao.Properties.Time.eq(
                            DateUtils.plusDays(b.getStartTime(), i))).unique();
            if (day == null) {
                day = new YiMaDayBean();
                day.setTime(DateUtils.plusDays(b.getStartTime(), i));
            }
            day.setStartTime(b.getStartTime());
            if (DateUtils.plusDays(b.getStartTime(), i).equals(
                    fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString())) {
                day.setTiwen(fragment.binding.temperatureText.getText().toString().equals("\u672a\u586b\u5199") ? "" :
                        fragment.binding.temperatureText.getText().toString().replace("\u2103", ""));
            }
            days.add(day);
            DbManager.getDaoSession().getYiMaDayBeanDao().insertOrReplace(day);
        }
        b.setYiMaDayBeanList(days);
        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(b);
        fragment.refreshData(true);
        dialog.dismiss();
    }
}
