package com.cynovex.menstruation.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.calendar.draw.DayCellRenderer;
import app.data.DbManager;
import app.main.core.calendar.listener.OnCalendarChangedListener;
import app.stack.ActivityCallback;
import app.ui.callback.DateRangeSaveListener;
import app.ui.callback.RangeReplaceListener;
import app.ui.callback.RangeReplaceWithRefreshListener;
import app.ui.callback.RangeUpdateListener;
import app.ui.callback.RangeUpdateWithRefreshListener;
import app.ui.callback.RecordSaveListener;
import ui.dialog.TemperatureInputDialog;

import com.cynovex.menstruation.base.BaseFragment;
import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.bean.YiMaDayBean;
import com.cynovex.menstruation.dao.YiMaBeanDao;
import com.cynovex.menstruation.dao.YiMaDayBeanDao;
import com.cynovex.menstruation.databinding.FragmentCejingBinding;
import com.cynovex.menstruation.necer.calendar.BaseCalendar;
import com.cynovex.menstruation.necer.enumeration.CheckModel;
import com.cynovex.menstruation.necer.enumeration.DateChangeBehavior;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * 测经: the period calendar with the recorded periods and what DayCellRenderer predicts from them,
 * the checked day's temperature, and the dialogs that record and adjust periods. A tap inside a
 * period offers to end it there, a tap between two periods offers to end the earlier or move the
 * start of the later one (or, with room left, to start a new one), and a tap shortly before the
 * first period offers to move its start; cancelling puts the check back. The two buttons record
 * a start or an end on the checked day.
 */
public class CeJingFragment extends BaseFragment<ActivityCallback> {

    /**
     * Shown when the checked day has no record or no temperature; TemperatureClickListener
     * compares the label against this text, so both must stay the same.
     */
    public static final String EMPTY_TEMPERATURE = "未填写";
    /**
     * Length of a new period, and how far before a period a start may still be moved to.
     */
    public static final int PERIOD_DAYS = 5;
    public static final int NEAR_DAYS = 7;

    public FragmentCejingBinding binding;
    public DayCellRenderer renderer;
    /**
     * Recorded periods, sorted by start date.
     */
    public List<YiMaBean> periods = new ArrayList<>();
    public LocalDate checkedDate;
    /**
     * Checked date before the last tap, put back when its dialog is cancelled.
     */
    public LocalDate previousCheckedDate;

    @Override
    public ActivityCallback createPresenter() {
        // No presenter is made; this fragment queries the DAOs itself.
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCejingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        renderer = new DayCellRenderer(getContext(), binding.calendarView);
        binding.calendarView.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        binding.calendarView.setCalendarPainter(renderer);
        // Passes false because checkedDate is still null here, and showTemperature would throw on
        // it; the listener below sets it.
        refreshData(false);
        // Setting the listener reports the checked day (today) at once as INITIALIZE, which fills
        // checkedDate and shows its temperature.
        binding.calendarView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                binding.monthText.setText(year + "年" + month + "月");
                // Only a tap remembers the old date, so restoreSelection goes back to the day
                // before the tap even if its own jump or a page change came in between.
                if (dateChangeBehavior == DateChangeBehavior.CLICK) {
                    previousCheckedDate = checkedDate;
                }
                checkedDate = localDate;
                showTemperature();
                // Only taps open a dialog; restoreSelection's jumpDate reports API, so putting the
                // check back opens none.
                if (dateChangeBehavior == DateChangeBehavior.CLICK) {
                    onDateClick(localDate);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.calendarView.monthCalendar.toPreviousPage();
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.calendarView.monthCalendar.toNextPage();
            }
        });
        binding.temperatureLayout.setOnClickListener(new TemperatureClickListener(this));
        // 月经来了: move the start of the period just after, else start a new period.
        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YiMaBean before = periodBefore(checkedDate);
                YiMaBean after = periodAfter(checkedDate);
                // A checked day from a period's start through its end is already inside it.
                if (before != null && !checkedDate.isAfter(LocalDate.parse(before.getEndTime()))) {
                    Toast.makeText(getContext(), "该日已在经期内", Toast.LENGTH_SHORT).show();
                } else if (after != null && daysBetween(checkedDate, after.getStartTime()) <= NEAR_DAYS) {
                    showTwoButtonMessageDialog("将经期开始日改为" + checkedDate + "？", "确定", "取消", false,
                            new RangeReplaceListener(CeJingFragment.this, after));
                } else {
                    // The next period is at least NEAR_DAYS + 1 days away here, so a full
                    // PERIOD_DAYS period fits before it.
                    createPeriod(CeJingFragment.this);
                }
            }
        });
        // 月经走了: the checked day ends the period that started on or before it.
        binding.endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This may be a period that already ended earlier; the dialog then moves that end
                // forward to the checked day.
                YiMaBean before = periodBefore(checkedDate);
                if (before == null) {
                    Toast.makeText(getContext(), "请先记录经期开始", Toast.LENGTH_SHORT).show();
                } else {
                    showTwoButtonMessageDialog("将经期结束日改为" + checkedDate + "？", "确定", "取消", false,
                            new RangeUpdateListener(CeJingFragment.this, before));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return so the calendar and temperature match what is stored.
        refreshData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nothing may touch binding from here until createView runs again.
        binding = null;
    }

    /**
     * Offers the dialog that fits where the tapped date lies against the recorded periods.
     */
    public void onDateClick(LocalDate date) {
        YiMaBean before = periodBefore(date);
        YiMaBean after = periodAfter(date);
        if (before != null && !date.isAfter(LocalDate.parse(before.getEndTime()))) {
            // A tap on the start day itself offers nothing, since ending the period there would
            // leave no days after the start.
            if (!date.toString().equals(before.getStartTime())) {
                showTwoButtonMessageDialog("将经期结束日改为" + date + "？", "确定", "取消", false,
                        new RangeUpdateWithRefreshListener(this, before));
            }
        } else if (before != null && after != null) {
            // For example, a tap on the 1st with the next start on the 8th leaves 7 days, more
            // than PERIOD_DAYS, so starting a new period is offered too.
            if (daysBetween(date, after.getStartTime()) > PERIOD_DAYS) {
                showThreeButtonDialog(date + "是", "下次经期开始日", "上次经期结束日", "新的经期开始日", true,
                        new RecordSaveListener(this, after, before));
            } else {
                showTwoButtonMessageDialog(date + "是", "下次经期开始日", "上次经期结束日", true,
                        new DateRangeSaveListener(this, after, before));
            }
        } else if (after != null && daysBetween(date, after.getStartTime()) <= NEAR_DAYS) {
            showTwoButtonMessageDialog("将经期开始日提前到" + date + "？", "确定", "取消", false,
                    new RangeReplaceWithRefreshListener(this, after));
        }
    }

    /**
     * Reloads the periods into the calendar; with reload the checked day's temperature is read
     * again too.
     */
    public void refreshData(boolean reload) {
        // Sorting on the stored "yyyy-MM-dd" strings gives date order for four-digit years;
        // periodBefore and periodAfter rely on this order.
        periods = DbManager.getDaoSession().getYiMaBeanDao().queryBuilder()
                .orderAsc(YiMaBeanDao.Properties.StartTime).list();
        // DayCellRenderer takes null, not an empty list, for no records.
        binding.calendarView.setPeriods(periods.isEmpty() ? null : periods);
        if (reload) {
            showTemperature();
        }
    }

    public void showTemperature() {
        YiMaDayBean day = DbManager.getDaoSession().getYiMaDayBeanDao().queryBuilder()
                .where(YiMaDayBeanDao.Properties.Time.eq(checkedDate.toString())).unique();
        // Saved values are shown with "℃" added; TemperatureClickListener strips it again.
        binding.temperatureText.setText(day == null || TextUtils.isEmpty(day.getTiwen()) ? EMPTY_TEMPERATURE : day.getTiwen() + "℃");
    }

    /**
     * Latest period starting on or before date, or null.
     */
    public YiMaBean periodBefore(LocalDate date) {
        YiMaBean found = null;
        // The list is ascending, so the last match is the latest start.
        for (YiMaBean bean : periods) {
            if (!LocalDate.parse(bean.getStartTime()).isAfter(date)) {
                found = bean;
            }
        }
        return found;
    }

    /**
     * Earliest period starting after date, or null.
     */
    public YiMaBean periodAfter(LocalDate date) {
        for (YiMaBean bean : periods) {
            if (LocalDate.parse(bean.getStartTime()).isAfter(date)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Whole days from date to later, negative when later is earlier; for example, the 3rd to the
     * 10th is 7.
     */
    public static int daysBetween(LocalDate date, String later) {
        return Days.daysBetween(date, LocalDate.parse(later)).getDays();
    }

    /**
     * Puts the calendar's check back on the date checked before the last tap.
     */
    public static void restoreSelection(CeJingFragment fragment) {
        // Null until the first tap, and then there is nothing to put back.
        if (fragment.previousCheckedDate != null) {
            fragment.binding.calendarView.jumpDate(fragment.previousCheckedDate);
        }
    }

    /**
     * Records a period of PERIOD_DAYS days starting on the checked date (ending before the next
     * period when that is nearer), with its day records.
     */
    public static void createPeriod(CeJingFragment fragment) {
        LocalDate start = fragment.checkedDate;
        // Both ends count, so plus 4 days gives 5 days.
        LocalDate end = start.plusDays(PERIOD_DAYS - 1);
        YiMaBean after = fragment.periodAfter(start);
        // For example, a start on the 1st with the next period on the 3rd ends on the 2nd, so the
        // two periods never overlap.
        if (after != null && !end.isBefore(LocalDate.parse(after.getStartTime()))) {
            end = LocalDate.parse(after.getStartTime()).minusDays(1);
        }
        YiMaBean bean = new YiMaBean();
        bean.setStartTime(start.toString());
        bean.setEndTime(end.toString());
        List<YiMaDayBean> days = new ArrayList<>();
        for (LocalDate date = start; !date.isAfter(end); date = date.plusDays(1)) {
            YiMaDayBean day = DbManager.getDaoSession().getYiMaDayBeanDao().queryBuilder()
                    .where(YiMaDayBeanDao.Properties.Time.eq(date.toString())).unique();
            // A day that already has a record keeps its other fields; only its link to the period
            // start changes.
            if (day == null) {
                day = new YiMaDayBean();
                day.setTime(date.toString());
            }
            day.setStartTime(bean.getStartTime());
            days.add(day);
            // Each day is stored as it is built, before the period row.
            DbManager.getDaoSession().getYiMaDayBeanDao().insertOrReplace(day);
        }
        bean.setYiMaDayBeanList(days);
        DbManager.getDaoSession().getYiMaBeanDao().insertOrReplace(bean);
        // Re-reads and re-sorts periods, so the new one takes its place in start order.
        fragment.refreshData(true);
    }

    /**
     * Opens the temperature dialog for the checked day, filled with its saved value.
     */
    public static class TemperatureClickListener implements View.OnClickListener {
        public final CeJingFragment fragment;

        public TemperatureClickListener(CeJingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The value is read back from the label, not the database, so it depends on the format
            // showTemperature writes.
            String text = fragment.binding.temperatureText.getText().toString();
            // "0" tells the dialog that there is no saved value.
            TemperatureInputDialog dialog = new TemperatureInputDialog(fragment.getActivity(),
                    text.equals(EMPTY_TEMPERATURE) ? "0" : text.replace("℃", ""));
            // The callback holds this listener, which holds the fragment.
            dialog.setOnClickListener(new TemperatureInputCallback(this));
            dialog.show();
        }

        /**
         * Lets the dialog reach the fragment whose checked day it writes.
         */
        public static class TemperatureInputCallback implements TemperatureInputDialog.TemperatureCallback {
            public final TemperatureClickListener listener;

            public TemperatureInputCallback(TemperatureClickListener listener) {
                this.listener = listener;
            }
        }
    }
}
