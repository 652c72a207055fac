/*
 * Shows this month's records grouped by day, and lets the user save or share a picture of chosen
 * months. loadCurrentMonth fills currentData from the TaiDongBean table, and setupCurrentList
 * hands that list to a TaiDongMonthAdapter; the month row opens a TimeRangePickerDialog preset to
 * currentTime. The download and share buttons both open a ShareMonthDialog. Its callback fills
 * historyData through loadHistoryMonths, rebuilds the history list with setupHistoryList, and
 * then, in a task posted to the history RecyclerView, captures the scroll view as a bitmap.
 * Download writes that bitmap to the gallery, as a file below Android Q and through MediaStore
 * from Q on, while share inserts it and opens a send chooser.
 */
package com.cynovex.menstruation.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.StoragePaths;
import app.data.DbManager;
import ui.dialog.ShareMonthDialog;
import app.create.richtext.StartTimeDescComparator;
import app.stack.ActivityCallback;
import app.timepicker.TimeRangePickerDialog;
import app.base.common.util.CoreHelper;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.adapter.TaiDongMonthAdapter;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.bean.TaiDongBean;
import com.cynovex.menstruation.dao.TaiDongBeanDao;
import com.cynovex.menstruation.databinding.ActivityAllHistoryBinding;
import com.cynovex.menstruation.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * AllHistoryActivity 所有历史记录 页面
 */
public class AllHistoryActivity extends BaseActivity<ActivityCallback> implements TimeRangePickerDialog.Listener {

    /**
     * One inner list per day of the month shown; the adapter built in setupCurrentList gets the
     * list this field holds at that moment.
     */
    public List<List<TaiDongBean>> currentData = new ArrayList<>();
    public TaiDongMonthAdapter monthAdapter;
    /**
     * Captured once when the activity object is created; it sets the month loaded, the header text
     * and the picker's upper bound.
     */
    public long currentTime = System.currentTimeMillis();
    public TimeRangePickerDialog datePicker;
    public TaiDongMonthAdapter historyAdapter;
    /**
     * Filled by loadHistoryMonths from the months picked in a ShareMonthDialog, and cleared before
     * each refill.
     */
    public List<List<TaiDongBean>> historyData = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * Replaced by a new dialog on every download or share tap.
     */
    public ShareMonthDialog shareDialog;
    public static final int DEFAULT_INDEX = 0;

    public ActivityAllHistoryBinding binding;

    @Override
    public void setContentLayout() {
        View root = getLayoutInflater().inflate(R.layout.activity_all_history, null, false);
        // Each lookup first records its id in missingId, so the exception reports the first of the
        // ten views that is missing.
        int missingId = R.id.iv_back;
        ImageView backImage = root.findViewById(R.id.iv_back);
        if (backImage != null) {
            missingId = R.id.iv_download;
            ImageView downloadImage = root.findViewById(R.id.iv_download);
            if (downloadImage != null) {
                missingId = R.id.iv_share;
                ImageView shareImage = root.findViewById(R.id.iv_share);
                if (shareImage != null) {
                    missingId = R.id.ll_month;
                    LinearLayout monthLayout = root.findViewById(R.id.ll_month);
                    if (monthLayout != null) {
                        missingId = R.id.rv_current;
                        RecyclerView currentList = root.findViewById(R.id.rv_current);
                        if (currentList != null) {
                            missingId = R.id.rv_history;
                            RecyclerView historyList = root.findViewById(R.id.rv_history);
                            if (historyList != null) {
                                missingId = R.id.scrollView;
                                NestedScrollView scrollView = root.findViewById(R.id.scrollView);
                                if (scrollView != null) {
                                    missingId = R.id.tv_month;
                                    TextView monthText = root.findViewById(R.id.tv_month);
                                    if (monthText != null) {
                                        missingId = R.id.tv_history_sub;
                                        TextView historySubText = root.findViewById(R.id.tv_history_sub);
                                        if (historySubText != null) {
                                            missingId = R.id.tv_history_title;
                                            TextView historyTitleText = root.findViewById(R.id.tv_history_title);
                                            if (historyTitleText != null) {
                                                // The cast assumes the layout's root is a
                                                // FrameLayout; any other root type throws
                                                // ClassCastException.
                                                FrameLayout rootLayout = (FrameLayout) root;
                                                binding = new ActivityAllHistoryBinding(rootLayout, backImage, downloadImage,
                                                        shareImage, monthLayout, currentList, historyList, scrollView,
                                                        monthText, historySubText, historyTitleText);
                                                setContentView(rootLayout);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // currentData must be loaded before setupCurrentList runs, because the adapter is handed
        // the list object the field holds at that time.
        loadCurrentMonth();
    }

    @Override
    public void initData() {
        // The header shows the year and month of currentTime. The picker's range runs from the
        // fixed start parsed below up to currentTime, so no later month can be picked.
        binding.tvMonth.setText(DateUtils.formatDate(currentTime, "yyyy年MM月"));
        datePicker = new TimeRangePickerDialog(
                this,
                this,
                DateUtils.toMillis("2000-01-01 00:00", "yyyy-MM-dd HH:mm"),
                currentTime);

        setupCurrentList();
    }

    @Override
    public void initListeners() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.llMonth.setOnClickListener(v -> {
            // currentTime is formatted and parsed again at minute precision, so seconds and
            // milliseconds are dropped before it reaches the picker; nothing happens if the picker
            // isn't ready or the text is empty.
            final TimeRangePickerDialog picker = AllHistoryActivity.this.datePicker;
            String text = DateUtils.formatDate(AllHistoryActivity.this.currentTime, "yyyy-MM-dd HH:mm");
            if (!picker.isReady() || TextUtils.isEmpty(text))
                return;

            boolean shown = false;
            if (picker.isReady() && !TextUtils.isEmpty(text)) {
                boolean fail = false;

                long time = DateUtils.toMillis(text, "yyyy-MM-dd HH:mm");
                if (!picker.isReady()) {
                    fail = true;
                } else {
                    // Clamps the time into the picker's range, so a time before startCalendar
                    // becomes startCalendar's time and one after endCalendar becomes endCalendar's
                    // time; the wheels then never point outside their lists.
                    if (time < picker.startCalendar.getTimeInMillis()) {
                        time = picker.startCalendar.getTimeInMillis();
                    } else if (time > picker.endCalendar.getTimeInMillis()) {
                        time = picker.endCalendar.getTimeInMillis();
                    }
                    picker.selectedCalendar.setTimeInMillis(time);

                    // Rebuilds the year list from minYear to maxYear inclusive; with minYear 2000
                    // and maxYear 2024 it holds 25 entries, "2000" to "2024".
                    picker.yearList.clear();
                    for (int i = picker.minYear; i <= picker.maxYear; i++) {
                        picker.yearList.add(String.valueOf(i));
                    }
                    picker.yearPicker.setDataList(picker.yearList);
                    // The year wheel is indexed from minYear, so 2024 with minYear 2000 selects
                    // index 24.
                    picker.yearPicker.setSelected(picker.selectedCalendar.get(Calendar.YEAR) - picker.minYear);
                    picker.updateMonths(false, 0L);
                }

                if (fail) {
                    shown = false;
                } else {
                    shown = true;
                }
            }
            if (shown) {
                // Reached only after selectedCalendar and the year wheel have been set above.
                picker.dialog.show();
            }
        });

        binding.ivDownload.setOnClickListener(v -> {
            // The download flow opens the dialog with false and the share flow with true; both
            // receive the chosen month ids in onShare.
            shareDialog = new ShareMonthDialog(AllHistoryActivity.this, false);
            shareDialog.setOnClickListener(new ShareMonthDialog.ShareCallback() {
                @Override
                public void onShare(View v, HashSet<String> ids) {
                    // Refills historyData and gives rvHistory a new adapter before the capture, so
                    // the picture shows the chosen months.
                    AllHistoryActivity.loadHistoryMonths(AllHistoryActivity.this, ids);
                    AllHistoryActivity.setupHistoryList(AllHistoryActivity.this);
                    // Posting defers the capture to a later turn of the UI thread's queue, which
                    // gives rvHistory a chance to lay out the new adapter's rows before the scroll
                    // view is drawn into a bitmap.
                    AllHistoryActivity.this.binding.rvHistory.post(new Runnable() {
                        @Override
                        public void run() {
                            final AllHistoryActivity act = AllHistoryActivity.this;
                            final Bitmap bitmap = BaseActivity.captureScrollView(act.binding.scrollView);
                            // The base name is the picture directory plus the current
                            // milliseconds. The JPEG branches add ".jpg" through appendExtension;
                            // otherwise the text after the dot comes from format.name(), which is
                            // "PNG" here.
                            String path = StoragePaths.PICTURE_DIR + System.currentTimeMillis();
                            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

                            boolean success = false;
                            OutputStream os = null;

                            // Below Android Q the image is written as a plain file, which needs
                            // WRITE_EXTERNAL_STORAGE on M and later. Without that permission
                            // nothing is written, success stays false and the failure toast
                            // appears.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                boolean canSave = true;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                    canSave = false;
                                }

                                if (canSave) {
                                    File destFile;
                                    if (format == Bitmap.CompressFormat.JPEG) {
                                        destFile = new File(CoreHelper.appendExtension(path, ".jpg"));
                                    } else {
                                        destFile = new File(CoreHelper.startBuilder(path, ".").append(format.name()).toString());
                                    }

                                    // A null, recycled or zero-sized bitmap skips the write,
                                    // leaving success false.
                                    boolean invalidBitmap = bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;

                                    if (!invalidBitmap && !bitmap.isRecycled()) {
                                        boolean created = false;
                                        // An existing file is deleted first. If deletion fails, or
                                        // the parent can't be made or isn't a directory, created
                                        // stays false and nothing is written.
                                        if (!destFile.exists() || destFile.delete()) {
                                            File parent = destFile.getParentFile();
                                            boolean parentReady = false;
                                            if (parent != null) {
                                                if (parent.exists()) {
                                                    parentReady = parent.isDirectory();
                                                } else {
                                                    parentReady = parent.mkdirs();
                                                }
                                            }

                                            if (parentReady) {
                                                try {
                                                    created = destFile.createNewFile();
                                                } catch (IOException e) {
                                                    created = false;
                                                }
                                            }
                                        }

                                        if (created) {
                                            OutputStream fos = null;
                                            try {
                                                 fos = new BufferedOutputStream(new FileOutputStream(destFile));
                                                try {
                                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                    // Compresses into memory at quality 100, then writes
                                                    // the bytes. success comes from compress, and an
                                                    // IOException during the write resets it to false.
                                                    success = bitmap.compress(format, 100, baos);
                                                    byte[] data = baos.toByteArray();
                                                    if (format != Bitmap.CompressFormat.PNG) {
                                                        DateUtils.limitSize(data, 300);
                                                    }
                                                    fos.write(data);
                                                    // The bitmap is recycled once its bytes are written
                                                    // and must not be used after this point.
                                                    if (!bitmap.isRecycled()) {
                                                        bitmap.recycle();
                                                    }
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    success = false;
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            } finally {
                                                // Closing in finally flushes the
                                                // BufferedOutputStream; a failure on close is
                                                // ignored.
                                                if (fos != null) {
                                                    try {
                                                        fos.close();
                                                    } catch (IOException e) {}
                                                }
                                            }
                                        }
                                    }

                                    if (success && destFile.exists()) {
                                        Uri uri = Uri.parse(CoreHelper.prefixedBuilder("file://").append(destFile.getAbsolutePath()).toString());
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        intent.setData(uri);
                                        act.sendBroadcast(intent);
                                    }
                                }
                            } else {
                                // From Q on, the image goes through MediaStore: into the external
                                // collection when shared storage is mounted, otherwise into the
                                // internal one.
                                String state = Environment.getExternalStorageState();
                                Uri collection;
                                if (state.equals(Environment.MEDIA_MOUNTED)) {
                                    collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                } else {
                                    collection = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                                }

                                ContentValues cv = new ContentValues();
                                String fileName;
                                if (format == Bitmap.CompressFormat.JPEG) {
                                    fileName = CoreHelper.appendExtension(path, ".jpg");
                                } else {
                                    fileName = CoreHelper.startBuilder(path, ".").append(format.name()).toString();
                                }
                                // Only the name part of the path becomes DISPLAY_NAME;
                                // RELATIVE_PATH puts the image in a subfolder of Pictures.
                                cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, new File(fileName).getName());
                                cv.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                                cv.put(MediaStore.Images.ImageColumns.TITLE, "Photo");
                                cv.put(MediaStore.Images.ImageColumns.RELATIVE_PATH,
                                        Environment.DIRECTORY_PICTURES + File.separator + "蜜果好孕" + File.separator);
                                // IS_PENDING 1 keeps the new row hidden from other apps until it
                                // is set back to 0 after the bytes are written.
                                cv.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

                                // insert returns null when no row can be created; nothing is
                                // written then and success stays false.
                                Uri uri = act.getContentResolver().insert(collection, cv);
                                if (uri != null) {
                                    try {
                                        try {
                                            os = act.getContentResolver().openOutputStream(uri);
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            success = bitmap.compress(format, 100, baos);
                                            byte[] data = baos.toByteArray();
                                            if (format != Bitmap.CompressFormat.PNG) {
                                                DateUtils.limitSize(data, 300);
                                            }
                                            os.write(data);
                                            cv.clear();
                                            cv.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                                            act.getContentResolver().update(uri, cv, null, null);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            success = false;
                                            act.getContentResolver().delete(uri, null, null);
                                        }
                                    } finally {
                                        // The stream is closed whether or not the write succeeded;
                                        // an error on close is ignored.
                                        if (os != null) {
                                            try {
                                                os.close();
                                            } catch (IOException e) {}
                                        }
                                    }
                                }
                            }

                            // The toast tells whether the save succeeded.
                            DateUtils.showToast(AllHistoryActivity.this, success ? "已保存到相册" : "保存失败");
                        }
                    });
                }
            });
            shareDialog.show();
        });

        binding.ivShare.setOnClickListener(v -> {
            // The share flow does the same refill and posted capture, but sends the bitmap through
            // MediaStore.insertImage and a send chooser instead of writing a file.
            shareDialog = new ShareMonthDialog(AllHistoryActivity.this, true);
            shareDialog.setOnClickListener(new ShareMonthDialog.ShareCallback() {
                @Override
                public void onShare(View v, HashSet<String> ids) {
                    AllHistoryActivity.loadHistoryMonths(AllHistoryActivity.this, ids);
                    AllHistoryActivity.setupHistoryList(AllHistoryActivity.this);
                    AllHistoryActivity.this.binding.rvHistory.post(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BaseActivity.captureScrollView(binding.scrollView);
                            // insertImage returns null when the insert fails; nothing is shared then.
                            String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.app_name), null);
                            if (url == null) {
                                DateUtils.showToast(AllHistoryActivity.this, "分享失败");
                                return;
                            }
                            Uri uri = Uri.parse(url);
                            final Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("image/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // The chooser lets the user pick which app receives the image URI.
                            startActivity(Intent.createChooser(intent, "分享到"));
                        }
                    });
                }
            });
            shareDialog.show();
        });
    }

    /**
     * Groups the current month's records by date, one inner list per day, newest start time first.
     * Days keep the query's order, newest date first.
     */
    public final void loadCurrentMonth() {
        // monthId is currentTime formatted as yyyyMM and is matched against each record's Month
        // column; the query returns records ordered by Date, descending.
        String monthId = DateUtils.formatDate(currentTime, "yyyyMM");
        List<TaiDongBean> dataList = DbManager.getDaoSession().getTaiDongBeanDao()
                .queryBuilder()
                .where(TaiDongBeanDao.Properties.Month.eq(monthId))
                .orderDesc(TaiDongBeanDao.Properties.Date)
                .list();

        if (dataList != null && dataList.size() > 0) {
            currentData.clear();

            // A LinkedHashSet keeps dates in first-seen order, so days follow the query's
            // descending order. For example, records dated A, A, B, with A sorting after B, give
            // two inner lists: [A, A], then [B].
            HashSet<String> dateSet = new LinkedHashSet<>();
            for (TaiDongBean item : dataList) {
                dateSet.add(item.getDate());
            }

            // Each day scans the whole month's records again, so the work grows with days times
            // records.
            for (String date : dateSet) {
                List<TaiDongBean> dayList = new ArrayList<>();
                for (TaiDongBean item : dataList) {
                    if (date.equals(item.getDate())) {
                        dayList.add(item);
                    }
                }
                // Larger start times come first; equal ones compare as 0.
                Collections.sort(dayList, new StartTimeDescComparator(this));
                currentData.add(dayList);
            }
        } else {
            currentData = new ArrayList<>();
        }
    }

    /**
     * Builds a vertical list over currentData and registers a MonthClickListener as the adapter's
     * click handler.
     */
    public final void setupCurrentList() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvCurrent.setLayoutManager(layoutManager);

        monthAdapter = new TaiDongMonthAdapter(this, currentData);
        monthAdapter.setOnClick(new MonthClickListener(this));
        binding.rvCurrent.setAdapter(monthAdapter);
    }

    /**
     * Clears historyData, then, for each month id in the set's iteration order, appends one sorted
     * inner list per day, grouped as in loadCurrentMonth. Months with no records add nothing, and
     * an empty set leaves historyData empty.
     */
    public static void loadHistoryMonths(AllHistoryActivity ctx, HashSet<String> months) {
        ctx.historyData.clear();

        for (String monthId : months) {
            List<TaiDongBean> dataList = DbManager.getDaoSession().getTaiDongBeanDao()
                    .queryBuilder()
                    .where(TaiDongBeanDao.Properties.Month.eq(monthId))
                    .orderDesc(TaiDongBeanDao.Properties.Date)
                    .list();

            if (dataList != null && dataList.size() > 0) {
                HashSet<String> dateSet = new LinkedHashSet<>();
                for (TaiDongBean item : dataList) {
                    dateSet.add(item.getDate());
                }

                for (String date : dateSet) {
                    List<TaiDongBean> dayList = new ArrayList<>();
                    for (TaiDongBean item : dataList) {
                        if (date.equals(item.getDate())) {
                            dayList.add(item);
                        }
                    }
                    Collections.sort(dayList, new StartTimeDescComparator(ctx));
                    ctx.historyData.add(dayList);
                }
            }
        }
    }

    /**
     * Makes a new layout manager and adapter on every call, so each download or share shows only
     * the latest historyData.
     */
    public static void setupHistoryList(AllHistoryActivity ctx) {
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        manager.setOrientation(RecyclerView.VERTICAL);
        ctx.binding.rvHistory.setLayoutManager(manager);

        ctx.historyAdapter = new TaiDongMonthAdapter(ctx, ctx.historyData);
        ctx.binding.rvHistory.setAdapter(ctx.historyAdapter);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void initPresenterBinding() {
        // Applies the status_bar_color resource to the status bar through the DateUtils helpers.
        DateUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
        DateUtils.setLightStatusBar(this);
    }
}
