/*
 * Confirmation callback for replacing a record. The right button calls
 * CeJingFragment.restoreSelection and closes. The left deletes original and saves a new record
 * from the first checked calendar date to original's end date, then refreshes the fragment. It
 * rebuilds one day row per date, reusing the stored row for that date or creating one.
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

public class RangeReplaceWithRefreshListener implements TwoButtonMessageDialog.DialogActionCallback {
    public final CeJingFragment fragment;
    /**
     * Source of the end date; deleted before the replacement is saved.
     */
    public final YiMaBean original;

    public RangeReplaceWithRefreshListener(CeJingFragment fragment, YiMaBean original) {
        this.fragment = fragment;
        this.original = original;
    }

    @Override
    public void onRightClick(Dialog dialog) {
        CeJingFragment.restoreSelection(fragment);
        dialog.dismiss();
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        YiMaBean b = new YiMaBean();
        b.setEndTime(original.getEndTime());
        DbManager.getDaoSession().getYiMaBeanDao().delete(original);
        b.setStartTime(
                fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString());
        ArrayList<YiMaDayBean> days = new ArrayList<>();
        // The bound is inclusive, so a daysBetween result of 0 still writes one row, for the
        // checked date itself.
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
        // Saved only after every day row, with the list attached through setYiMaDayBeanList.
        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(b);
        fragment.refreshData(true);
        dialog.dismiss();
    }
}
