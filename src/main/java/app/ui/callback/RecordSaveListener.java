/*
 * Acts on the three buttons of a period-record dialog, using the first date checked in the
 * fragment's calendar. The first button makes that date the end of bean. The second deletes
 * originalBean and starts a new record on that date that keeps the old end date, and the third
 * hands over to CeJingFragment.createPeriod. The first two rebuild one day record per date from
 * start to end, reusing any stored record for a date. They save each day record and then the
 * period, refresh the fragment and close the dialog.
 */
package app.ui.callback;

import android.app.Dialog;

import app.base.common.util.CoreHelper;
import app.data.DbManager;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.bean.YiMaDayBean;
import com.cynovex.menstruation.dao.YiMaDayBeanDao;
import com.cynovex.menstruation.fragment.CeJingFragment;

import java.util.ArrayList;
import java.util.List;

import ui.dialog.MessageDialog;

/**
 * 经期记录对话框的按钮回调：
 * 以选中日期为结束日更新当前记录，或删除原记录后以选中日期为开始日重建记录，或新建经期；
 * 重建时重新生成每日记录并保存。
 */
public class RecordSaveListener implements MessageDialog.DialogActionListener {

    public final CeJingFragment fragment;
    public final YiMaBean originalBean;
    public final YiMaBean bean;

    public RecordSaveListener(CeJingFragment fragment, YiMaBean originalBean, YiMaBean bean) {
        this.fragment = fragment;
        this.originalBean = originalBean;
        this.bean = bean;
    }

    @Override
    public void onFirstAction(Dialog dialog) {
        // At least one date must be checked; get(0) throws on an empty list.
        bean.setEndTime(fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString());
        // 根据经期开始日和结束日的天数，重新生成每日记录并写入 bean
        List<YiMaDayBean> yiMaDayBeanList = new ArrayList<>();
        // The loop runs day+1 times, with i=0 at the start date and i=day at the end, so a day
        // value of 4 makes 5 day records.
        int day = DateUtils.daysBetween(DateUtils.toMillis(bean.getEndTime(), "yyyy-MM-dd"), bean.getStartTime(), "yyyy-MM-dd");
        for (int i = 0; i <= day; i++) {
            // unique() returns the single day record stored for that date, or null if there is
            // none; greenDAO throws if more than one row matches.
            YiMaDayBean yiMaDayBean = CoreHelper.queryYiMaDays()
                    .where(YiMaDayBeanDao.Properties.Time.eq(DateUtils.plusDays(bean.getStartTime(), i))).unique();
            if (yiMaDayBean == null) {
                yiMaDayBean = new YiMaDayBean();
                yiMaDayBean.setTime(DateUtils.plusDays(bean.getStartTime(), i));
            }
            // Reused day records are moved to this period's start date.
            yiMaDayBean.setStartTime(bean.getStartTime());
            // 选中日期当天记录体温
            if (DateUtils.plusDays(bean.getStartTime(), i).equals(fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString())) {
                // The temperature is saved without the ℃ sign, or as an empty string while the
                // field still shows 未填写.
                yiMaDayBean.setTiwen(fragment.binding.temperatureText.getText().toString().equals("未填写") ? ""
                        : fragment.binding.temperatureText.getText().toString().replace("℃", ""));
            }
            yiMaDayBeanList.add(yiMaDayBean);
            // Each day is written inside the loop, before the period itself, so days written
            // before a failure stay saved.
            DbManager.getDaoSession().getYiMaDayBeanDao().insertOrReplace(yiMaDayBean);
        }
        bean.setYiMaDayBeanList(yiMaDayBeanList);

        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(bean);
        fragment.refreshData(true);
        dialog.dismiss();
    }

    @Override
    public void onSecondAction(Dialog dialog) {
        YiMaBean yiMaBean = new YiMaBean();
        // Only the start moves to the checked date; the end date comes from the deleted record.
        yiMaBean.setEndTime(originalBean.getEndTime());
        // 删除原记录
        DbManager.getDaoSession().getYiMaBeanDao().delete(originalBean);
        // 保存选定日期为新经期开始日
        yiMaBean.setStartTime(fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString());
        List<YiMaDayBean> yiMaDayBeanList = new ArrayList<>();

        int day = DateUtils.daysBetween(DateUtils.toMillis(yiMaBean.getEndTime(), "yyyy-MM-dd"), yiMaBean.getStartTime(), "yyyy-MM-dd");
        for (int i = 0; i <= day; i++) {
            YiMaDayBean yiMaDayBean = CoreHelper.queryYiMaDays()
                    .where(YiMaDayBeanDao.Properties.Time.eq(DateUtils.plusDays(yiMaBean.getStartTime(), i))).unique();
            if (yiMaDayBean == null) {
                yiMaDayBean = new YiMaDayBean();
                yiMaDayBean.setTime(DateUtils.plusDays(yiMaBean.getStartTime(), i));
            }
            yiMaDayBean.setStartTime(yiMaBean.getStartTime());
            // 选中日期当天记录体温
            if (DateUtils.plusDays(yiMaBean.getStartTime(), i).equals(fragment.binding.calendarView.getTotalCheckedDateList().get(0).toString())) {
                yiMaDayBean.setTiwen(fragment.binding.temperatureText.getText().toString().equals("未填写") ? ""
                        : fragment.binding.temperatureText.getText().toString().replace("℃", ""));
            }
            yiMaDayBeanList.add(yiMaDayBean);
            DbManager.getDaoSession().getYiMaDayBeanDao().insertOrReplace(yiMaDayBean);
        }
        yiMaBean.setYiMaDayBeanList(yiMaDayBeanList);
        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(yiMaBean);
        fragment.refreshData(true);
        dialog.dismiss();
    }

    @Override
    public void onThirdAction(Dialog dialog) {
        // Period creation is left to the fragment; this listener only closes the dialog
        // afterwards.
        CeJingFragment.createPeriod(fragment);
        dialog.dismiss();
    }
}
