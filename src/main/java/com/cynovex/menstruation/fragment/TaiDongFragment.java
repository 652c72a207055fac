/*
 * Runs timed 胎动 counting sessions stored as TaiDongBean rows, and shows the sessions of the
 * calendar's selected day in a list. The count button either starts a session or adds a tap to it,
 * and the stop button's prompt either ends the session now or deletes it. The shared state is
 * currentBean, beans, selectedDate and timer. Every change follows the same order: loadTodayBeans,
 * then re-point dayAdapter.items, then updateTitleAndList, then refreshCountState.
 * refreshCountState restarts a one-second Timer whose ticks post runnables to the UI thread.
 */
package com.cynovex.menstruation.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stack.ActivityCallback;
import app.ui.callback.TaiDongDayListener;
import app.ui.callback.TaiDongDelayedRunnable;
import app.ui.callback.TaiDongTaskRunnable;
import app.data.DbManager;
import app.main.core.calendar.draw.CalendarPainter;
import app.main.core.calendar.listener.OnCalendarChangedListener;
import ui.dialog.CheckDurationDialog;
import ui.dialog.PromptDialog;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.activity.AllHistoryActivity;
import com.cynovex.menstruation.adapter.TaiDongDayAdapter;
import com.cynovex.menstruation.base.BaseFragment;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.dao.TaiDongBeanDao;
import com.cynovex.menstruation.databinding.FragmentTaidongBinding;
import com.cynovex.menstruation.event.RecreateEvent;
import com.cynovex.menstruation.necer.calendar.BaseCalendar;
import com.cynovex.menstruation.necer.enumeration.CalendarState;
import com.cynovex.menstruation.necer.enumeration.CheckModel;
import com.cynovex.menstruation.necer.enumeration.DateChangeBehavior;
import com.noober.background.drawable.DrawableCreator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class TaiDongFragment extends BaseFragment<ActivityCallback> {

    /**
     * Starting value for both counters of a new session, and the allCount that marks a session as
     * not yet tapped.
     */
    public static final int ZERO = 0;

    /**
     * Set in createView and cleared in onDestroyView, so view updates only work between those two
     * calls.
     */
    public FragmentTaidongBinding binding;

    /**
     * The running session, or null when none runs. It is set by the count button or by
     * loadTodayBeans, and cleared only by the stop prompt's two actions.
     */
    public TaiDongBean currentBean;
    /**
     * Assigned by ShowDialogClickListener each time the duration setting is clicked.
     */
    public CheckDurationDialog dialog;

    /**
     * Sessions of selectedDate, newest first. loadTodayBeans may swap this for another list
     * object, which is why callers re-assign dayAdapter.items after loading.
     */
    public List<TaiDongBean> beans = new ArrayList<>();
    public TaiDongDayAdapter dayAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * Replaced on each refreshCountState, because a cancelled java.util.Timer rejects new tasks
     * with IllegalStateException.
     */
    public Timer timer = new Timer();

    /**
     * Pads to at least two digits: 5 gives "05" and 125 gives "125".
     */
    public NumberFormat format = new DecimalFormat("00");

    /**
     * The 1 s ticker of a running session; the runnables it posts reach the fragment through it.
     */
    public abstract class TaiDongTimerRefresher extends TimerTask {
        /**
         * Exposes the enclosing fragment to the runnables that receive this task.
         */
        public final TaiDongFragment fragment = TaiDongFragment.this;
    }

    /**
     * Millis of the day picked in the calendar, starting at now. loadTodayBeans queries by this
     * value's formatted date.
     */
    public long selectedDate = System.currentTimeMillis();

    @Override
    public ActivityCallback createPresenter() {
        // This fragment uses no presenter.
        return null;
    }

    @Override
    public void initListeners() {
        // Pages the week view when the calendar is collapsed to a week, otherwise the month view;
        // nextButton mirrors this.
        binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.calendar.calendarState == CalendarState.WEEK) {
                    binding.calendar.weekCalendar.toPreviousPage();
                } else {
                    binding.calendar.monthCalendar.toPreviousPage();
                }
            }
        });
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.calendar.calendarState == CalendarState.WEEK) {
                    binding.calendar.weekCalendar.toNextPage();
                } else {
                    binding.calendar.monthCalendar.toNextPage();
                }
            }
        });
        binding.historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AllHistoryActivity.class));
            }
        });
        // Opens the duration dialog; DialogCallback writes the pick back to settings and to
        // currentBean.
        binding.durationSetting.setOnClickListener(new ShowDialogClickListener(this));
        // 开始计数或累加计数
        binding.countButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no running session, the tap starts one instead of being counted.
                if (currentBean == null) {
                    currentBean = new TaiDongBean();
                    long startTime = System.currentTimeMillis();
                    currentBean.setStartTime(startTime);
                    // The stored index is 0-based. For example, index 2 gives 3 steps, 30 minutes,
                    // so endTime = start + 1,800,000 ms.
                    int durationSteps = DateUtils.getCheckDurationIndex(getActivity()) + 1;
                    // 每档 10 分钟
                    currentBean.setEndTime(startTime + durationSteps * 600000);
                    // Uses the same default pattern (null) that loadTodayBeans filters on, so the
                    // row matches its day's query; month uses yyyyMM.
                    currentBean.setDate(DateUtils.formatDate(System.currentTimeMillis(), null));
                    currentBean.setMonth(DateUtils.formatDate(System.currentTimeMillis(), "yyyyMM"));
                    currentBean.setValidCount(ZERO);
                    currentBean.setAllCount(ZERO);
                    currentBean.setLastClickTime(startTime);
                    DbManager.getDaoSession().getTaiDongBeanDao().insertOrReplace(currentBean);

                    // The reload reads selectedDate, so the new session shows in the list only
                    // while today is the selected day.
                    loadTodayBeans();
                    if (dayAdapter != null) {
                        dayAdapter.items = beans;
                        dayAdapter.notifyDataSetChanged();
                    }
                    updateTitleAndList();

                    // Starts the ticker and shows the stop button for the new session.
                    refreshCountState();
                    binding.stopButton.setVisibility(View.VISIBLE);
                } else {
                    // The first tap of a session is always valid.
                    if (currentBean.getAllCount() == ZERO) {
                        currentBean.setValidCount(currentBean.getValidCount() + 1);
                        currentBean.setAllCount(currentBean.getAllCount() + 1);
                        currentBean.setLastClickTime(System.currentTimeMillis());
                    } else {
                        // 间隔超过 5 分钟
                        if (currentBean.getLastClickTime() + 300000 < System.currentTimeMillis()) {
                            currentBean.setValidCount(currentBean.getValidCount() + 1);
                            currentBean.setAllCount(currentBean.getAllCount() + 1);
                            currentBean.setLastClickTime(System.currentTimeMillis());
                        } else {
                            currentBean.setAllCount(currentBean.getAllCount() + 1);
                        }
                    }
                    DbManager.getDaoSession().getTaiDongBeanDao().insertOrReplace(currentBean);
                    // 刷新状态
                    binding.countText.setText(currentBean.getValidCount() + "/" + currentBean.getAllCount());
                    binding.stopButton.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button runs onLeftClick and keeps the row; the right button runs
                // onRightClick and deletes it.
                showTwoButtonDialogFragment("停止后，本条数据是否需要保留？", "保留", "删除", true, new PromptDialog.PromptActionCallback() {
                    @Override
                    public void onRightClick(Dialog promptDialog) {
                        // Runs for the right-hand 删除 and deletes the running session; the left
                        // 保留 keeps it.
                        if (currentBean != null) {
                            // The timer is not cancelled here; its ticks return early once
                            // currentBean is null.
                            DbManager.getDaoSession().getTaiDongBeanDao().delete(currentBean);
                            currentBean = null;
                            loadTodayBeans();
                            if (dayAdapter != null) {
                                dayAdapter.items = beans;
                                dayAdapter.notifyDataSetChanged();
                            }
                            updateTitleAndList();
                            refreshCountState();
                        }
                        promptDialog.dismiss();
                    }

                    @Override
                    public void onLeftClick(Dialog promptDialog) {
                        if (currentBean != null) {
                            // Stops the ticker first, then sets the end to now so the kept row is
                            // recorded as finished.
                            if (timer != null) {
                                timer.cancel();
                            }
                            currentBean.setEndTime(System.currentTimeMillis());
                            DbManager.getDaoSession().getTaiDongBeanDao().insertOrReplace(currentBean);
                            // Clearing currentBean before the reload lets refreshCountState reset
                            // the panel to its idle texts.
                            currentBean = null;
                            loadTodayBeans();
                            if (dayAdapter != null) {
                                dayAdapter.items = beans;
                                dayAdapter.notifyDataSetChanged();
                            }
                            updateTitleAndList();
                            refreshCountState();
                        }
                        promptDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // Builds the list, calendar listener and painter; the bean list comes from loadTodayBeans.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        dayAdapter = new TaiDongDayAdapter(getActivity(), beans);
        dayAdapter.setOnClick(new TaiDongDayListener(this));
        binding.recyclerView.setAdapter(dayAdapter);
        binding.calendar.setStretchCalendarEnable(true);
        // One date is always checked, so the listener below has a date to load.
        binding.calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        binding.calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate nextDate, DateChangeBehavior dateChangeBehavior) {
                // The month header follows the calendar page.
                binding.monthText.setText(year + "年" + month + "月");
                // LocalDate.toString gives yyyy-MM-dd, so the string compare is against today in
                // the same pattern.
                if (nextDate.toString().equals(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                    binding.todayMark.setVisibility(View.VISIBLE);
                } else {
                    binding.todayMark.setVisibility(View.GONE);
                }
                // Moves the list to the chosen day and reloads it; currentBean is left as it was.
                selectedDate = DateUtils.toMillis(nextDate.toString(), "yyyy-MM-dd");
                loadTodayBeans();
                if (dayAdapter != null) {
                    dayAdapter.items = beans;
                    dayAdapter.notifyDataSetChanged();
                }
                updateTitleAndList();
            }
        });
        // Restyles the painter's selected cell with a rounded, white-filled, 2 dp pink-stroked 45
        // dp square and a pink text color.
        CalendarPainter mCalendarPainter = (CalendarPainter) binding.calendar.getCalendarPainter();
        int mSelectRadius = DateUtils.dp2px(getContext(), 8);  // 圆角半径
        /** 选中 */
        Drawable mCheckedBgDrawable = new DrawableCreator.Builder()
                .setCornersRadius(mSelectRadius) //弧度
                .setSolidColor(ContextCompat.getColor(getContext(), R.color.white_ffffff)) //实心
                .setStrokeColor(Color.parseColor("#FF5E9A"))  //边框颜色
                .setStrokeWidth(DateUtils.dp2px(requireContext(), 2))//边框宽度
                .setSizeWidth(DateUtils.dp2px(requireContext(), 45))
                .setSizeHeight(DateUtils.dp2px(requireContext(), 45))
                .build();
        /** 未选中 */
        Drawable mUnCheckedBgDrawable = new DrawableCreator.Builder()
                .setCornersRadius(mSelectRadius) //弧度
                .setSolidColor(ContextCompat.getColor(getContext(), R.color.white_ffffff)) //实心
                .setStrokeColor(Color.parseColor("#FFFFFF"))  //边框颜色
                .setStrokeWidth(DateUtils.dp2px(requireContext(), 2))//边框宽度
                .setSizeWidth(DateUtils.dp2px(requireContext(), 45))
                .setSizeHeight(DateUtils.dp2px(requireContext(), 45))
                .build();
        mCalendarPainter.selectedBackground = mCheckedBgDrawable;
        mCalendarPainter.selectedColor = Color.parseColor("#FF5E9A");
        binding.calendar.setCalendarPainter(mCalendarPainter);

        // Shows the initial title, empty state and counter panel.
        updateTitleAndList();
        refreshCountState();
    }

    /**
     * Queries rows whose date equals selectedDate's formatted date, newest start first. On a
     * non-empty result it copies them into beans in place and sets currentBean to the first row
     * whose start..end window holds now, stopping there. It never clears currentBean. On an empty
     * result it replaces beans with the query's list.
     */
    public final void loadTodayBeans() {
        List<TaiDongBean> list = DbManager.getDaoSession().getTaiDongBeanDao().queryBuilder().where(TaiDongBeanDao.Properties.Date.eq(DateUtils.formatDate(selectedDate, null)))
                .orderDesc(TaiDongBeanDao.Properties.StartTime).list();
        if (list != null && list.size() > 0) {
            beans.clear();
            beans.addAll(list);
            for (TaiDongBean bean : list) {
                // Both ends are inclusive, and rows come newest first, so among overlapping
                // windows the latest start wins.
                if (bean.getStartTime() <= System.currentTimeMillis() && bean.getEndTime() >= System.currentTimeMillis()) {
                    currentBean = bean;
                    return;
                }
            }
        } else {
            beans = list;
        }
    }

    /**
     * The title carries the selected date. The list or the empty view is shown depending on
     * whether beans is empty.
     */
    public final void updateTitleAndList() {
        binding.recordTitle.setText(DateUtils.formatDate(selectedDate, "yyyy-MM-dd") + " 胎动记录");
        if (beans.size() > 0) {
            binding.tipText.setText("为了宝宝的健康\n请每日早、中、晚各坚持计数1遍");
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.tipText.setText("暂末生成有效数据\n为了宝宝的健康，请每日早、中、晚各坚持计数1遍");
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Idle state when currentBean is null. Otherwise it shows the elapsed time at once, then
     * schedules a fresh ticker with no delay and a 1000 ms period.
     */
    public final void refreshCountState() {
        if (currentBean == null) {
            binding.countButton.setText("开始计数");
            binding.timeText.setText("00:00:00");
            binding.countText.setText("0" + "/" + "0");
            binding.stopButton.setVisibility(View.GONE);
        } else {
            binding.countButton.setText("计数");
            binding.stopButton.setVisibility(View.VISIBLE);
            updateElapsedTime();
            // Cancelling before replacing keeps a single ticker running, even when this runs on
            // every onResume.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TaiDongTimerRefresher() {
                public void run() {
                    // A tick that overlaps the fragment leaving its activity has nowhere to post.
                    if (currentBean == null || getActivity() == null) {
                        return;
                    }
                    // Once past endTime the ticker stops itself and posts TaiDongTaskRunnable a
                    // single time; until then it posts TaiDongDelayedRunnable every second.
                    if (System.currentTimeMillis() > currentBean.getEndTime()) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        getActivity().runOnUiThread(new TaiDongTaskRunnable(this));
                    } else {
                        getActivity().runOnUiThread(new TaiDongDelayedRunnable(this));
                    }
                }
            }, 0, 1000);
            // The counter text is refreshed here since the ticker is not shown writing it.
            binding.countText.setText(currentBean.getValidCount() + "/" + currentBean.getAllCount());
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Not attached to container here; the fragment framework adds the returned root itself.
        binding = FragmentTaidongBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Loads the selected day's sessions, which may also set currentBean.
        loadTodayBeans();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so a recreated view keeps it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ticker stops with the view; onResume restarts it for a session still running.
        if (timer != null) {
            // Stops the ticker with the view so no ticks arrive while binding is null.
            timer.cancel();
        }
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the day and restarts the ticker when a session's window still holds now.
        loadTodayBeans();
        if (dayAdapter != null) {
            dayAdapter.items = beans;
            dayAdapter.notifyDataSetChanged();
        }
        updateTitleAndList();
        refreshCountState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void volumeEvent(RecreateEvent event) {
    }

    public final void updateElapsedTime() {
        // Whole seconds since the start, split into h:m:s. Example: 3725 s gives 3725/3600 = 1,
        // 125/60 = 2, 125%60 = 5, shown as 01:02:05.
        int timeSeconds = (int) ((System.currentTimeMillis() - currentBean.getStartTime()) / 1000);
        binding.timeText.setText(format.format(timeSeconds / 3600) + ":" + format.format(timeSeconds % 3600 / 60) + ":" + format.format(timeSeconds % 3600 % 60));
    }
}
