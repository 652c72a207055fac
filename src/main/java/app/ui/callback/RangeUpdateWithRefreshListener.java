/*
 * Confirmation callback that moves bean's end date to the first checked calendar date. The left
 * button rebuilds one day row per date from bean's start to that end, reusing stored rows found by
 * date. It saves them and bean, refreshes the fragment and closes. The right button calls
 * CeJingFragment.restoreSelection, then closes without saving.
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

public class RangeUpdateWithRefreshListener implements TwoButtonMessageDialog.DialogActionCallback {
    public final CeJingFragment fragment;
    public final YiMaBean bean;

    public RangeUpdateWithRefreshListener(CeJingFragment fragment, YiMaBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onRightClick(Dialog dialog) {
        CeJingFragment.restoreSelection(fragment);
        dialog.dismiss();
    }

    @Override
    public void onLeftClick(Dialog dialog) {
        // Requires at least one checked date; get(0) throws on an empty list.
        bean.setEndTime(
                fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString());
        ArrayList<YiMaDayBean> days = new ArrayList<>();
        // Example: a daysBetween result of 1 runs i = 0 and 1, writing the start day and the
        // following day.
        for (int i = 0; i <= DateUtils.daysBetween(DateUtils.toMillis(
                bean.getEndTime(), "yyyy-MM-dd"), bean.getStartTime(), "yyyy-MM-dd"); i++) {
            YiMaDayBean day = CoreHelper.queryYiMaDays()
                    .where(YiMaDayBeanDao.Properties.Time.eq(
                            DateUtils.plusDays(bean.getStartTime(), i))).unique();
            if (day == null) {
                day = new YiMaDayBean();
                day.setTime(DateUtils.plusDays(bean.getStartTime(), i));
            }
            // Restamping ties every reused day row to bean's start time.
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
        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(bean);
        fragment.refreshData(true);
        dialog.dismiss();
    }
}
