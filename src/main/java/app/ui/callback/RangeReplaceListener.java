/*
 * The left button deletes bean before inserting its replacement, reuses each stored day row found
 * by date instead of adding a second one, and then refreshes the fragment. Its input is read from
 * fragment.binding at click time.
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
 * Confirmation dialog for replacing a record. Right cancels. Left builds a new record from the
 * checked date up to the old end date.
 */
public class RangeReplaceListener implements TwoButtonMessageDialog.DialogActionCallback {
    public final CeJingFragment fragment;
    /**
     * Only its end time survives into the replacement; the row itself is deleted.
     */
    public final YiMaBean bean;

    public RangeReplaceListener(CeJingFragment fragment, YiMaBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onRightClick(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        YiMaBean b = new YiMaBean();
        b.setEndTime(bean.getEndTime());
        // Deleting first leaves only the replacement b stored once insertOrReplace runs below.
        DbManager.getDaoSession().getYiMaBeanDao().delete(bean);
        b.setStartTime(
                fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString());
        ArrayList<YiMaDayBean> days = new ArrayList<>();
        // Inclusive range: a daysBetween result of 2 gives i = 0, 1, 2, three rows from the
        // checked date through the end date.
        for (int i = 0; i <= DateUtils.daysBetween(DateUtils.toMillis(
                b.getEndTime(), "yyyy-MM-dd"), b.getStartTime(), "yyyy-MM-dd"); i++) {
            YiMaDayBean day = CoreHelper.queryYiMaDays()
                    .where(YiMaDayBeanDao.Properties.Time.eq(
                            DateUtils.plusDays(b.getStartTime(), i))).unique();
            if (day == null) {
                day = new YiMaDayBean();
                day.setTime(DateUtils.plusDays(b.getStartTime(), i));
            }
            // Rows found by date are restamped, so days previously tied to another start time now
            // belong to b.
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
