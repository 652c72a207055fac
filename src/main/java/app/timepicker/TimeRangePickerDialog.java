/*
 * Bottom picker that lets the user choose a date between two instants and hands it to the history
 * screen. The constructor splits both instants into year, month, day, hour and minute bounds and
 * fills the picker lists once. After that, each picker selection moves the shared selectedCalendar
 * and rebuilds the levels below it in order, year then month then day then hour, with delayed
 * posts between the steps. Confirm passes the selected time to the listener, which must be an
 * AllHistoryActivity, and any click closes the dialog.
 */
package app.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.activity.AllHistoryActivity;
import com.cynovex.menstruation.datepicker.PickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 时间区间选择器 */
public class TimeRangePickerDialog implements View.OnClickListener, PickerView.PickerViewOnSelectListener {
	public static interface Listener {
	}

	public Context context;
	public Listener listener;

	public Dialog dialog;

	public PickerView yearPicker;
	public PickerView monthPicker;
	public PickerView dayPicker;

	/**
	 * Text shown by the pickers; all lists except years use two digits via twoDigitFormat.
	 */
	public List<String> yearList = new ArrayList<String>();
	public List<String> monthList = new ArrayList<String>();
	public List<String> dayList = new ArrayList<String>();
	public List<String> hourList = new ArrayList<String>();
	public List<String> minuteList = new ArrayList<String>();

	public Calendar startCalendar;
	public Calendar endCalendar;
	/**
	 * The chosen instant; it starts at the lower bound, and every picker change edits it in place.
	 */
	public Calendar selectedCalendar;

	public DecimalFormat twoDigitFormat = new DecimalFormat("00");

	/**
	 * Bounds taken from the two instants, with months counted 1 to 12 rather than from zero as in
	 * Calendar.MONTH.
	 */
	public int minYear, maxYear;
	public int minMonth, maxMonth;
	public int minDay, maxDay;
	public int minHour, maxHour;
	public int minMinute, maxMinute;

	// 位 1: 小时, 位 2: 分钟
	public int mode = 3;  // 默认精确到分

	public boolean ready;

	public TimeRangePickerDialog(Context context, Listener listener, long minMillis, long maxMillis) {
		// An empty or reversed range returns before anything, including the dialog, is created, so
		// isReady stays false.
		if (minMillis >= maxMillis) {
			this.ready = false;
			return;
		}

		this.context = context;
		this.listener = listener;

		startCalendar = Calendar.getInstance();
		startCalendar.setTimeInMillis(minMillis);

		endCalendar = Calendar.getInstance();
		endCalendar.setTimeInMillis(maxMillis);

		selectedCalendar = Calendar.getInstance();

		dialog = new Dialog(this.context, R.style.BottomPickerDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_date_picker);
		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.gravity = Gravity.BOTTOM;
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(layoutParams);
		}

		dialog.findViewById(R.id.timePickerCancel).setOnClickListener(this);
		dialog.findViewById(R.id.timePickerConfirm).setOnClickListener(this);

		yearPicker = dialog.findViewById(R.id.yearPicker);
		yearPicker.setOnSelectListener(this);
		monthPicker = dialog.findViewById(R.id.monthPicker);
		monthPicker.setOnSelectListener(this);
		dayPicker = dialog.findViewById(R.id.dayPicker);
		dayPicker.setOnSelectListener(this);

		// Starting at the lower bound matches index 0, which initLists selects in each picker.
		selectedCalendar.setTimeInMillis(startCalendar.getTimeInMillis());

		minYear = startCalendar.get(Calendar.YEAR);
		minMonth = startCalendar.get(Calendar.MONTH) + 1;
		minDay = startCalendar.get(Calendar.DAY_OF_MONTH);
		minHour = startCalendar.get(Calendar.HOUR_OF_DAY);
		minMinute = startCalendar.get(Calendar.MINUTE);

		maxYear = endCalendar.get(Calendar.YEAR);
		maxMonth = endCalendar.get(Calendar.MONTH) + 1;
		maxDay = endCalendar.get(Calendar.DAY_OF_MONTH);
		maxHour = endCalendar.get(Calendar.HOUR_OF_DAY);
		maxMinute = endCalendar.get(Calendar.MINUTE);

		// Only the most significant differing field is flagged; for min 2023-11-15 and max
		// 2024-03-10, only differentYear is true.
		boolean differentYear = minYear != maxYear;
		boolean differentMonth = !differentYear && minMonth != maxMonth;
		boolean differentDay = !differentYear && !differentMonth && minDay != maxDay;
		boolean differentHour = !differentYear && !differentMonth && !differentDay && minHour != maxHour;
		boolean differentMinute = !differentYear && !differentMonth && !differentDay && !differentHour && minMinute != maxMinute;

		// The arguments cap each list within the start's period; with min 2023-11-15 and max
		// 2024-03-10, months run 11 to 12 and days 15 to 30, the actual length of November.
		if (differentYear) {
			initLists(12, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59);
		} else if (differentMonth) {
			// Same year: months run minMonth to maxMonth and days run from minDay to the end of
			// the start month, so 2024-02-10 to 2024-05-03 gives months 02 to 05 and days 10 to
			// 29.
			initLists(maxMonth, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59);
		} else if (differentDay) {
			initLists(maxMonth, maxDay, 23, 59);
		} else if (differentHour) {
			initLists(maxMonth, maxDay, maxHour, 59);
		} else if (differentMinute) {
			initLists(maxMonth, maxDay, maxHour, maxMinute);
		}

		this.ready = true;
	}

	/**
	 * Fills each list from its lower bound up to the given last value, hands years, months and
	 * days to their pickers with the first entry selected, and lets a picker scroll only when it
	 * holds more than one entry.
	 */
	public final void initLists(int lastMonthOfYear, int lastDayOfMonth, int lastHourOfDay, int lastMinuteOfHour) {
		for (int i = minYear; i <= maxYear; i++) {
			yearList.add(String.valueOf(i));
		}

		for (int i = minMonth; i <= lastMonthOfYear; i++) {
			monthList.add(twoDigitFormat.format(i));
		}

		for (int i = minDay; i <= lastDayOfMonth; i++) {
			dayList.add(twoDigitFormat.format(i));
		}

		// When mode bit 1 is clear, hours are not chosen, so only minHour is listed; the minute
		// block below does the same with bit 2.
		if ((mode & 1) != 1) {
			hourList.add(twoDigitFormat.format(minHour));
		} else {
			for (int i = minHour; i <= lastHourOfDay; i++) {
				hourList.add(twoDigitFormat.format(i));
			}
		}

		if ((mode & 2) != 2) {
			minuteList.add(twoDigitFormat.format(minMinute));
		} else {
			for (int i = minMinute; i <= lastMinuteOfHour; i++) {
				minuteList.add(twoDigitFormat.format(i));
			}
		}

		yearPicker.setDataList(yearList);
		yearPicker.setSelected(0);

		monthPicker.setDataList(monthList);
		monthPicker.setSelected(0);

		dayPicker.setDataList(dayList);
		dayPicker.setSelected(0);

		yearPicker.setCanScroll(yearList.size() > 1);
		monthPicker.setCanScroll(monthList.size() > 1);
		dayPicker.setCanScroll(dayList.size() > 1);
	}

	public final boolean isReady() {
		return ready && dialog != null;
	}

	@Override
	public void onSelect(View picker, String value) {
		// Empty or non-numeric values are ignored; a parsed number moves selectedCalendar for the
		// picker that fired, then refreshes the levels below it.
		if (TextUtils.isEmpty(value)) {
			return;
		}
		int selected;
		try {
			selected = Integer.parseInt(value);
		} catch (Throwable t) {
			return;
		}

		switch (picker.getId()) {
			case R.id.yearPicker: {
				// Moving by the difference keeps the day inside its month, as for the month below;
				// for example, 2024-02-29 becomes 2023-02-28.
				selectedCalendar.add(Calendar.YEAR, selected - selectedCalendar.get(Calendar.YEAR));
				updateMonths(true, 100);
			}
			break;
			case R.id.monthPicker: {
				int month = selectedCalendar.get(Calendar.MONTH) + 1;
				selectedCalendar.add(Calendar.MONTH, selected - month);
				// This starts the refresh chain one level lower than a year change does, so the
				// month list keeps its contents.
				updateDays(true, 100);
			}
			break;
			case R.id.dayPicker: {
				// The day list only holds days of the current month, so setting the field directly
				// cannot roll into another month.
				selectedCalendar.set(Calendar.DAY_OF_MONTH, selected);
				updateHours();
			}
			break;
		}
	}

	/**
	 * Rebuilds the month list for the selected year: the shared range when both bounds fall in one
	 * year, minMonth to 12 in minYear, 1 to maxMonth in maxYear, otherwise 1 to 12. After clamping
	 * and selecting, it posts updateDays after delay milliseconds to continue the chain.
	 */
	public final void updateMonths(final boolean scroll, final long delay) {
		int year = selectedCalendar.get(Calendar.YEAR);
		int fromMonth;
		int toMonth;
		if (minYear == maxYear) {
			fromMonth = minMonth;
			toMonth = maxMonth;
		} else if (year == minYear) {
			fromMonth = minMonth;
			toMonth = 12;
		} else if (year == maxYear) {
			fromMonth = 1;
			toMonth = maxMonth;
		} else {
			fromMonth = 1;
			toMonth = 12;
		}

		monthList.clear();
		for (int i = fromMonth; i <= toMonth; i++) {
			monthList.add(twoDigitFormat.format(i));
		}
		monthPicker.setDataList(monthList);

		int currentMonth = selectedCalendar.get(Calendar.MONTH) + 1;
		// Clamping keeps the selection in range after a year change; for example, month 11 in
		// maxYear with maxMonth 5 becomes 05. Moving by the difference keeps the day inside that
		// month, so 12-31 becomes 09-30 rather than 10-01.
		if (currentMonth < fromMonth) {
			currentMonth = fromMonth;
		} else if (currentMonth > toMonth) {
			currentMonth = toMonth;
		}
		selectedCalendar.add(Calendar.MONTH, currentMonth - 1 - selectedCalendar.get(Calendar.MONTH));
		// The picker index is the offset from the first listed month; for example, month 07 with
		// fromMonth 03 is index 4.
		monthPicker.setSelected(currentMonth - fromMonth);
		if (scroll) {
			monthPicker.animateSelection();
		}
		monthPicker.postDelayed(new Runnable() {
			@Override
			public void run() {
				updateDays(scroll, delay);
			}
		}, delay);
	}

	/**
	 * The same pattern one level down: the day range depends on whether the selected month is the
	 * start or end month; min 2024-01-20 and max 2024-03-05 list days 20 to 31 in January, 01 to
	 * 29 in February and 01 to 05 in March.
	 */
	public final void updateDays(final boolean scroll, final long delay) {
		int year = selectedCalendar.get(Calendar.YEAR);
		int month = selectedCalendar.get(Calendar.MONTH) + 1;
		int fromDay;
		int toDay;
		if (minYear == maxYear && minMonth == maxMonth) {
			fromDay = minDay;
			toDay = maxDay;
		} else if (year == minYear && month == minMonth) {
			fromDay = minDay;
			toDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		} else if (year == maxYear && month == maxMonth) {
			fromDay = 1;
			toDay = maxDay;
		} else {
			fromDay = 1;
			toDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		dayList.clear();
		for (int i = fromDay; i <= toDay; i++) {
			dayList.add(twoDigitFormat.format(i));
		}
		dayPicker.setDataList(dayList);

		int currentDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
		// Clamping keeps the day inside the new range; in that example, day 25 carried into March
		// becomes 05.
		if (currentDay < fromDay) {
			currentDay = fromDay;
		} else if (currentDay > toDay) {
			currentDay = toDay;
		}
		selectedCalendar.set(Calendar.DAY_OF_MONTH, currentDay);
		dayPicker.setSelected(currentDay - fromDay);
		if (scroll) {
			dayPicker.animateSelection();
		}
		dayPicker.postDelayed(new Runnable() {
			@Override
			public void run() {
				updateHours();
			}
		}, delay);
	}

	public final void updateHours() {
		// This runs only when hours are chosen (mode bit 1); the hour range is the whole day
		// except on the start day, which begins at minHour, or the end day, which stops at
		// maxHour.
		if ((mode & 1) == 1) {
			int year = selectedCalendar.get(Calendar.YEAR);
			int month = selectedCalendar.get(Calendar.MONTH) + 1;
			int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
			int fromHour;
			int toHour;
			if (minYear == maxYear && minMonth == maxMonth && minDay == maxDay) {
				fromHour = minHour;
				toHour = maxHour;
			} else if (year == minYear && month == minMonth && day == minDay) {
				fromHour = minHour;
				toHour = 23;
			} else if (year == maxYear && month == maxMonth && day == maxDay) {
				fromHour = 0;
				toHour = maxHour;
			} else {
				fromHour = 0;
				toHour = 23;
			}

			hourList.clear();
			for (int i = fromHour; i <= toHour; i++) {
				hourList.add(twoDigitFormat.format(i));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Confirm with a listener set: the listener must be an AllHistoryActivity, which gets the
		// selected millis as currentTime, reloads its month, relabels it in year-month form and
		// rebuilds its list.
		if (v.getId() == R.id.timePickerConfirm && listener != null) {
			long startTime = selectedCalendar.getTimeInMillis();

			AllHistoryActivity activity = (AllHistoryActivity) listener;
			activity.currentTime = startTime;
			activity.loadCurrentMonth();
			activity.binding.tvMonth.setText(DateUtils.formatDate(activity.currentTime, "yyyy年MM月"));
			activity.setupCurrentList();
		}
		// Both buttons reach this step, so cancel only closes the dialog.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
