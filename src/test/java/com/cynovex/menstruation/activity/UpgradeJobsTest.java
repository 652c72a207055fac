/*
 * Tests UpgradeActivity by doing in the test the steps Bugly takes before opening it. report()
 * saves a strategy through Bugly's own store under "app.upgrade.strategy.bch", calls the
 * registered Beta.upgradeListener, and builds UpgradeActivity from the intent that call started.
 * The nested Task extends DownloadTask, keeps its status in a field and lets a test push progress,
 * completion or failure to its listeners, so each test can step the screen's button through
 * download states. consent() runs init, points e.b.w at the cache directory, makes e.b.s return
 * the one static Task, and resets that Task's status and saved length because it lives across
 * tests.
 */
package com.cynovex.menstruation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cynovex.menstruation.MApplication;
import com.cynovex.menstruation.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.global.e;
import com.tencent.bugly.beta.upgrade.BetaGrayStrategy;
import com.tencent.bugly.proguard.B;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.y;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The upgrade screen as Bugly opens it: Bugly keeps the strategy its server sent and makes the APK's download task
 * with its download manager, then calls the upgrade listener the application registered. Bugly can't start its
 * upgrade part under Robolectric (it reads the process name from /proc) nor reach its server, so the test does
 * those two steps in its place: it stores the strategy with Bugly's own store and gives Bugly a download manager
 * whose task moves through the states a real download goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest {

    /** Bugly keeps the first task its download manager makes for as long as the process runs. */
    private static final Task task = new Task();

    /**
     * Status lives only in the status field: download, stop and delete just set it, and getStatus
     * returns it, so no real file or network work happens.
     */
    static final class Task extends DownloadTask {
        int status;

        Task() {
            super("", "", "", "");
        }

        /**
         * Sets DOWNLOADING and the saved byte count, then calls each listener's onReceive, the
         * same way a running download reports progress.
         */
        void progress(long saved) {
            status = DOWNLOADING;
            setSavedLength(saved);
            // Iterates over a copy of d, so a callback that changes d cannot throw
            // ConcurrentModificationException partway through the loop.
            for (DownloadListener listener : new ArrayList<>(d)) {
                listener.onReceive(this);
            }
        }

        void complete() {
            status = COMPLETE;
            for (DownloadListener listener : new ArrayList<>(d)) {
                listener.onCompleted(this);
            }
        }

        void fail() {
            status = FAILED;
            for (DownloadListener listener : new ArrayList<>(d)) {
                // Every listener receives onFailed with code 1 and the message "network".
                listener.onFailed(this, 1, "network");
            }
        }

        @Override
        public File getSaveFile() {
            return null;
        }

        @Override
        public void download() {
            status = DOWNLOADING;
        }

        @Override
        public void delete(boolean b) {
            status = DELETED;
        }

        @Override
        public void stop() {
            status = PAUSED;
        }

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public long getCostTime() {
            return 0;
        }
    }

    /** init() installs CrashHandler over Bugly's handler, which exits the JVM: later tests get the old one back. */
    private final Thread.UncaughtExceptionHandler handlerBefore = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
    }

    @Before
    public void consent() {
        MApplication.instance.init();
        e.b.w = RuntimeEnvironment.getApplication().getCacheDir();
        // Whatever url, directory, name or md5 is asked for, the lambda returns the same static
        // task.
        e.b.s = (url, dir, name, md5) -> task;
        // Reset because the static task keeps the state the previous test left it in.
        task.status = DownloadTask.INIT;
        task.setSavedLength(0);
    }

    /** What Bugly does when its server reports a new version: store the strategy, then call the listener. */
    private static UpgradeActivity report(int upgradeType) {
        y version = new y("app", (byte) 1, 2, "2.0", 0, "", 1L, "", "md5", "", "");
        // 12345678 bytes is shown as 12345678 / 1024 / 1024 ≈ 11.77, which gives "包大小：11.77MB".
        x apk = new x("md5", "", "", 12345678L, "");
        // The title and content appear on the screen as given, and 1700000000000 is shown raw
        // after "更新时间：". upgradeType is narrowed to a byte here.
        B strategy = new B("发现新版本", "修复了一些问题", 1700000000000L, 1, version, apk, (byte) upgradeType, 1, 0L,
                null, "", null, "id", 1, 0L, 1);
        BetaGrayStrategy gray = new BetaGrayStrategy();
        gray.a = strategy;
        gray.e = System.currentTimeMillis();
        // The store must report success, or the listener call below would have no strategy to
        // read.
        assertTrue(com.tencent.bugly.beta.global.a.a("app.upgrade.strategy.bch", (Parcelable) gray));
        Beta.upgradeListener.onUpgrade(0, Beta.getUpgradeInfo(), false, false);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());
        // NEW_TASK is required because the start goes through the application context (the intent
        // is read from the application's shadow), not through an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // -1 is the fallback, so a missing extra fails the check instead of matching by chance.
        assertEquals(upgradeType, intent.getIntExtra("upgradeType", -1));
        return Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
    }

    @Test
    public void reportedUpgradeOpensTheScreenWithItsDetails() {
        UpgradeActivity activity = report(1);
        assertEquals("发现新版本", activity.binding.titleText.getText().toString());
        assertEquals("版本：2.0", activity.binding.versionText.getText().toString());
        assertEquals("包大小：11.77MB", activity.binding.sizeText.getText().toString());
        assertEquals("更新时间：1700000000000", activity.binding.timeText.getText().toString());
        assertEquals("修复了一些问题", activity.binding.contentText.getText().toString());
        // The saved length was reset to 0 in consent(), so the progress text starts at 0B.
        assertEquals("已下载：0B", activity.binding.progressText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.cancelButton.getVisibility());
    }

    @Test
    public void downloadButtonFollowsTheTask() {
        UpgradeActivity activity = report(1);
        assertEquals("开始下载", activity.binding.startButton.getText().toString());

        activity.binding.startButton.performClick();
        assertEquals(DownloadTask.DOWNLOADING, task.status);
        assertEquals("暂停", activity.binding.startButton.getText().toString());
        task.progress(2048);
        // After progress is reported, the button shows the saved size: 2048 / 1024 = "2.00KB".
        assertEquals("2.00KB", activity.binding.startButton.getText().toString());

        activity.binding.startButton.performClick();
        // A click while downloading calls stop(), which moves the task to PAUSED.
        assertEquals(DownloadTask.PAUSED, task.status);
        assertEquals("继续下载", activity.binding.startButton.getText().toString());

        task.fail();
        // A failure resets the button to its start label and puts "failed" in the progress text.
        assertEquals("开始下载", activity.binding.startButton.getText().toString());
        assertEquals("failed", activity.binding.progressText.getText().toString());

        // This click restarts the download, and complete() then turns the button into the install
        // action.
        activity.binding.startButton.performClick();
        task.complete();
        assertEquals("安装", activity.binding.startButton.getText().toString());

        activity.binding.cancelButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpgradeHidesCancelAndKeepsTheScreenOnBackAndTouchOutside() {
        UpgradeActivity activity = report(2);
        // upgradeType 2 hides the cancel button and gives the start button the force background.
        assertEquals(View.GONE, activity.binding.cancelButton.getVisibility());
        assertEquals(R.drawable.upgrade_btn_force_bg, shadowOf(activity.binding.startButton.getBackground()).getCreatedFromResId());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full back press and a touch outside the window, with the looper idled after them, must
        // leave the screen open.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
