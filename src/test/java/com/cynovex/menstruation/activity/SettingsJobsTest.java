/*
 * Exercises the settings-related screens by clicking through them from MainActivity the way a user
 * would, then checking started intents, texts, background resources and toasts. consent() runs
 * before each test: it clears the database singleton, marks external storage as mounted, runs
 * MApplication.instance.init() and builds MainActivity. restoreHandler then puts back the default
 * uncaught handler that init replaced. page() finds a tab's fragment by type, and openSettings()
 * reaches SettingActivity through the notes tab's thirdImage. Time moves only through explicit
 * looper idling, so delayed work such as the end of cache clearing runs only when a test advances
 * the clock.
 */
package com.cynovex.menstruation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.CrashHandler;
import app.data.DbManager;

import com.cynovex.menstruation.MApplication;
import com.cynovex.menstruation.R;
import com.cynovex.menstruation.fragment.DaShiJiFragment;
import com.cynovex.menstruation.fragment.MineFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, theme, about and web pages, the Mine tab, the update check and the crash log, each started from the
 * app's own screens as a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Kept as a controller, not as an activity, so tests can drive the lifecycle and call get()
     * again after the activity is recreated.
     */
    private ActivityController<MainActivity> main;

    /** init() installs CrashHandler over Bugly's handler, which exits the JVM: later tests get the old one back. */
    private final Thread.UncaughtExceptionHandler handlerBefore = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
    }

    @Before
    public void consent() {
        // The user has agreed to the privacy terms, so the application has set up Bugly and the crash log; the
        // database is opened afresh for this test's application.
        DbManager.instance = null;
        // Marks external storage as available; the cache and crash tests work inside
        // getExternalCacheDir().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MApplication.instance.init();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what MainActivity posted while starting, including the update check whose toast a
        // later test reads.
        idle();
    }

    private static void idle() {
        // Runs only tasks that are already due; unlike idleFor, it never moves the clock, so
        // delayed posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first fragment of the requested type; if no tab holds one, it throws
        // AssertionError naming the type.
        for (Fragment fragment : main.get().fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private SettingActivity openSettings() {
        page(DaShiJiFragment.class).binding.thirdImage.performClick();
        // The intent is taken from MainActivity's shadow and passed to buildActivity, so
        // SettingActivity starts with whatever extras the click put in it.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private static int tile(View view) {
        // Selection is shown by swapping a tile's background, so tiles are compared by the
        // resource id their background came from.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void themeTileIsSavedHighlightedAndRecreatesTheMainScreenWithThatTheme() {
        SettingActivity settings = openSettings();
        assertEquals(R.drawable.skin_tile1_selected, tile(settings.binding.backgroundImage1));
        assertEquals(R.drawable.skin_tile_normal, tile(settings.binding.backgroundImage3));
        MainActivity before = main.get();

        settings.binding.backgroundImage3.performClick();
        // Lets the theme change and the recreation it triggers run before the tiles and the main
        // screen are checked.
        idle();

        assertEquals(R.drawable.skin_tile_normal, tile(settings.binding.backgroundImage1));
        assertEquals(R.drawable.skin_tile3_selected, tile(settings.binding.backgroundImage3));
        // get() now returns a new MainActivity instance, which shows the main screen was recreated
        // rather than restyled in place.
        assertNotSame(before, main.get());
        assertEquals(R.style.PinkTheme, main.get().getThemeResId());
        // The choice is kept: a settings page opened later shows the same tile.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.drawable.skin_tile3_selected, tile(again.binding.backgroundImage3));
        assertEquals(R.style.PinkTheme, again.getThemeResId());
    }

    @Test
    public void aboutShowsAppInfoAndOpensTheAgreementInTheWebPage() throws Exception {
        SettingActivity settings = openSettings();
        settings.binding.aboutLayout.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals(MApplication.appInfo, about.binding.infoText.getText().toString());

        about.binding.privacyText.performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.example/private.html", web.getStringExtra("url"));
        assertEquals("隐私协议", web.getStringExtra("title"));

        about.binding.serviceText.performClick();
        web = shadowOf(about).getNextStartedActivity();
        // Built from the captured intent, so the page reads the same title and url extras the
        // About screen sent.
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, web).setup();
        WebViewActivity activity = page.get();
        assertEquals("服务协议", activity.binding.titleText.getText().toString());
        WebView webView = activity.binding.webView;
        // The page loads the url extra as soon as it is created.
        assertEquals("https://docs.example/service.html", shadowOf(webView).getLastLoadedUrl());

        // A link followed inside the page, then a pull on the page reloads the address it was opened with.
        webView.loadUrl("https://docs.example/other.html");
        pullDown(activity.binding.refreshLayout);
        // The reload goes back to the url extra, not to the last address loaded.
        assertEquals("https://docs.example/service.html", shadowOf(webView).getLastLoadedUrl());

        // The back arrow steps back through the page history first, then leaves.
        shadowOf(webView).setCanGoBack(true);
        activity.binding.backImage.performClick();
        // While the shadow reports history, the arrow calls goBack once and does not finish the
        // activity.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.binding.backImage.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * A pull ends in SwipeRefreshLayout calling the listener the page registered; the spinner animation that leads
     * there only ends on a drawn frame, so the registered listener is called directly.
     */
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener field by reflection, so this helper depends
        // on the library keeping that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void mineShowsTheVersionAndOpensTheAgreements() {
        MineFragment mine = page(MineFragment.class);
        // Checked first so the equality below cannot pass by comparing two nulls.
        assertNotNull(MApplication.versionName);
        assertEquals(MApplication.versionName, mine.binding.versionText.getText().toString());

        mine.binding.serviceLayout.performClick();
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://files.example/docs/service.html", web.getStringExtra("url"));
        assertEquals("用户服务协议", web.getStringExtra("title"));

        mine.binding.privacyLayout.performClick();
        web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("https://files.example/docs/private.html", web.getStringExtra("url"));
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void clearCacheEmptiesBothCachesShowsTheLoadingBoxThenItsToast() throws Exception {
        MineFragment mine = page(MineFragment.class);
        // Internal and external caches are filled and checked alike.
        File[] caches = {main.get().getCacheDir(), main.get().getExternalCacheDir()};
        for (File cache : caches) {
            File dir = new File(cache, "images");
            // Each cache gets a nested directory holding a file plus a top-level file, so emptying
            // must recurse into subfolders.
            dir.mkdirs();
            new FileOutputStream(new File(dir, "a.jpg")).close();
            new FileOutputStream(new File(cache, "b.log")).close();
        }

        mine.binding.clearCacheLayout.performClick();
        idle();

        for (File cache : caches) {
            // The cache directories themselves remain, but with nothing left inside them.
            assertEquals(0, cache.list().length);
        }
        assertNotNull(mine.getChildFragmentManager().findFragmentByTag("iosLoadingDialog"));
        assertTrue(mine.loadingDialog.getDialog().isShowing());
        assertEquals("清理中", mine.loadingDialog.message);
        // A second tap while the box shows doesn't show it again.
        mine.binding.clearCacheLayout.performClick();
        idle();

        // Two seconds brings the delayed end of clearing due: the done toast is shown and the
        // dialog fragment is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertNull(mine.getChildFragmentManager().findFragmentByTag("iosLoadingDialog"));
    }

    @Test
    public void clearCacheThenHomeOrLeavingWithinTwoSecondsStillEndsQuietly() {
        MineFragment mine = page(MineFragment.class);
        mine.binding.clearCacheLayout.performClick();
        // The activity is stopped before the delay runs out, so the end of clearing arrives while
        // it is in the background; after resuming, the toast and the dialog's removal are still
        // checked.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.start().resume();
        idle();
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertNull(mine.getChildFragmentManager().findFragmentByTag("iosLoadingDialog"));

        mine.binding.clearCacheLayout.performClick();
        // Destroyed before the delay ends; this part passes as long as the delayed end runs
        // without throwing.
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void updateChecksFromStartSettingsAndMineEndInTheCheckingMessage() {
        // The main screen checked on start.
        assertEquals("正在检查更新..", ShadowToast.getTextOfLatestToast());

        // Cleared before each click so the assertion sees only the toast that click produced.
        ShadowToast.reset();
        openSettings().binding.updateLayout.performClick();
        idle();
        assertEquals("正在检查更新..", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        page(MineFragment.class).binding.upgradeLayout.performClick();
        idle();
        assertEquals("正在检查更新..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uncaughtExceptionIsLoggedInTheCrashFolderAndToasted() throws Exception {
        // The handler CrashHandler passes the crash on to (Bugly's, which ends the process) is swapped for one that
        // records it, so the test run survives.
        final Throwable[] handedOn = new Throwable[1];
        // A one-element array lets the lambda record the throwable, because a lambda can only
        // capture effectively final locals.
        CrashHandler.instance.defaultHandler = (t, e) -> handedOn[0] = e;
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom on a worker");
        });
        thread.start();
        // join() waits until the handler has finished on the worker thread, and idle() then runs
        // the toast it posted to the main looper.
        thread.join();
        idle();

        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "crash");
        File[] logs = dir.listFiles();
        assertNotNull(logs);
        // Exactly one log is written, named crash-*.log, holding the exception line and the app's
        // versionName.
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().startsWith("crash-") && logs[0].getName().endsWith(".log"));
        String log = new String(java.nio.file.Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(log.contains("IllegalStateException: boom on a worker"));
        assertTrue(log.contains("versionName=" + MApplication.versionName));
        assertEquals("boom on a worker", ShadowToast.getTextOfLatestToast());
        // After logging, the crash is still passed on to the previous handler.
        assertEquals("boom on a worker", handedOn[0].getMessage());
    }
}
