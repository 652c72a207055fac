/*
 * Drives the app's start-up screens under Robolectric, one test per path a user takes through
 * them. Launching WelcomeActivity with no stored consent shows the privacy dialog. Agreeing stores
 * "private_agree" in the "app" preferences, installs the crash handler, the image loader and the
 * upgrade listener, and a delayed post then opens MainActivity. setUp clears the static singletons
 * and saves the thread's default uncaught handler, and tearDown puts that handler back because
 * agreeing replaces it. Time passes only through idle(), so delayed posts run only when a test
 * advances the paused main looper.
 */
package com.cynovex.menstruation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;


import com.cynovex.menstruation.activity.MainActivity;
import com.cynovex.menstruation.activity.WebViewActivity;
import com.cynovex.menstruation.activity.WelcomeActivity;
import com.cynovex.menstruation.bean.TopBean;
import com.cynovex.menstruation.fragment.CeJingFragment;
import com.cynovex.menstruation.fragment.DaShiJiFragment;
import com.cynovex.menstruation.fragment.MineFragment;
import com.cynovex.menstruation.fragment.TaiDongFragment;
import com.tencent.bugly.beta.Beta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.core.GlideImageLoader;
import app.core.UpgradeLauncher;
import app.data.CrashHandler;
import app.data.DbManager;
import app.privacy.PrivacyDialog;
import ui.dialog.ImageLoaderManager;

/**
 * J1 privacy consent, J2 splash to the main screen, J3 the main screen's tabs and double-back exit, and the
 * window dim behind the notes menu popup.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Application under test: its SharedPreferences hold the consent flag, and shadowOf(app)
     * records the intents of every activity it starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Thread.UncaughtExceptionHandler handlerBefore;

    @Before
    public void setUp() {
        // Statics outlive a test: start each with no database session, image loader or crash handler.
        DbManager.instance = null;
        // Cleared so that the agree test can prove that agreeing creates a GlideImageLoader,
        // rather than finding one left by another test.
        ImageLoaderManager.instance = null;
        CrashHandler.instance = null;
        // Cleared as well, so the instanceof check after agreeing sees the UpgradeLauncher this
        // run registered.
        Beta.upgradeListener = null;
        // Saved after the statics are cleared and before any test step can install CrashHandler
        // over it.
        handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
    }

    /**
     * Advances the paused main looper's clock and runs every post that falls due within it;
     * idle(1300) runs a post delayed by 1300 ms.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * setup() runs create, start and resume. With no consent stored, the latest dialog must be a
     * PrivacyDialog that is showing, or the test fails here.
     */
    private PrivacyDialog launchFirstTime() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        return (PrivacyDialog) dialog;
    }

    @Test
    public void agreeStoresConsentStartsTheAppAndGoesToMain() {
        PrivacyDialog dialog = launchFirstTime();
        assertEquals("隐私政策及服务协议概要", dialog.title.getText().toString());

        dialog.agree.performClick();

        assertTrue(app.getSharedPreferences("app", 0).getBoolean("private_agree", false));
        assertFalse(dialog.isShowing());
        // The second check requires the installed handler to be the very object kept in
        // CrashHandler.instance, not merely another CrashHandler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(ImageLoaderManager.getInstance().getImageLoader() instanceof GlideImageLoader);
        assertTrue(Beta.upgradeListener instanceof UpgradeLauncher);
        // 1300 ms reaches the delayed start; the splash test pins it between 1200 and 1300 ms.
        idle(1300);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeToastsAndKeepsTheDialog() {
        PrivacyDialog dialog = launchFirstTime();

        dialog.disagree.performClick();
        // Two seconds is well past the splash delay, so the null next activity below shows that
        // disagreeing never schedules the start.
        idle(2000);

        assertEquals("同意后可继续使用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(app.getSharedPreferences("app", 0).getBoolean("private_agree", false));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Still null: disagreeing leaves the crash handler, and the rest of the start-up work,
        // unstarted.
        assertNull(CrashHandler.instance);

        // The two links in the text open the agreement and the policy in the web view.
        Spanned text = (Spanned) dialog.message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // Each span starts on the opening 《 bracket, so the bracket is part of the tappable
            // text.
            assertEquals("《", text.subSequence(text.getSpanStart(link), text.getSpanStart(link) + 1).toString());
            // onClick is called directly. getNextStartedActivity removes the intent it returns, so
            // each pass of the loop checks only the page its own link opened.
            link.onClick(dialog.message);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertTrue(page.getStringExtra("url").startsWith("https://"));
        }
    }

    @Test
    public void splashSeedsCategoriesOnceThenOpensMain() {
        // commit() writes synchronously, so the flag is stored before the activity reads it.
        app.getSharedPreferences("app", 0).edit().putBoolean("private_agree", true).commit();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The delay is bracketed: nothing has started by 1200 ms, and MainActivity has started by
        // 1300 ms in total.
        idle(1200);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // A second launch over the same database must not seed again: the table still holds
        // exactly four categories, and "全部" stays first.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        List<TopBean> types = DbManager.getDaoSession().getTopBeanDao().queryBuilder().list();
        assertEquals(4, types.size());
        assertEquals("全部", types.get(0).getType());
    }

    @Test
    public void tabsSelectPagesAndDoubleBackExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Runs the posts made during setup before the pager and tabs are read.
        idle(100);
        assertEquals(4, main.pagerAdapter.getCount());
        assertTrue(main.pagerAdapter.getItem(0) instanceof DaShiJiFragment);
        assertTrue(main.pagerAdapter.getItem(1) instanceof CeJingFragment);
        assertTrue(main.pagerAdapter.getItem(2) instanceof TaiDongFragment);
        assertTrue(main.pagerAdapter.getItem(3) instanceof MineFragment);
        // Colours are resolved from resources, so the test follows whatever values the colour
        // files hold.
        int selected = ContextCompat.getColor(main, R.color.tab_text_selected);
        int normal = ContextCompat.getColor(main, R.color.tab_text_normal);
        assertEquals(selected, main.binding.firstTabText.getCurrentTextColor());

        // The tab holding the period label opens page 1 and lights that label.
        main.binding.thirdTabLayout.performClick();
        // The third tab layout maps to page index 1, so layout numbering and page index differ
        // here.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(selected, main.binding.secondTabText.getCurrentTextColor());
        assertEquals(normal, main.binding.firstTabText.getCurrentTextColor());
        assertIcon(R.drawable.tab_cejing_selected, main.binding.secondTabIcon.getDrawable());

        // A swipe to page 3 goes through the page listener.
        main.viewPager.setCurrentItem(3);
        // 500 ms lets the page change and its listener run before the tab colours and icons are
        // read.
        idle(500);
        assertEquals(selected, main.binding.fourthTabText.getCurrentTextColor());
        assertEquals(normal, main.binding.secondTabText.getCurrentTextColor());
        assertIcon(R.drawable.tab_mine_selected, main.binding.fourthTabIcon.getDrawable());
        assertIcon(R.drawable.tab_cejing_normal, main.binding.secondTabIcon.getDrawable());

        // Back: the first press only toasts; after two seconds it toasts again; two quick presses exit.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again.
        // reset() ensures the toast checked next comes from that press.
        idle(2100);
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press falls inside the window opened by the previous one, so the activity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void notesMenuPopupDimsTheMainWindowUntilDismissed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        DaShiJiFragment notes = (DaShiJiFragment) main.pagerAdapter.getItem(0);
        // secondImage opens the view-mode popup, and idle(600) lets the work posted by the click
        // run before the window alpha is read.
        notes.binding.secondImage.performClick();
        idle(600);
        assertEquals(0.7f, main.getWindow().getAttributes().alpha, 0.01f);
        // Dismissing the popup must bring the window alpha back to 1.0, within 0.01.
        notes.viewModePopup.dismiss();
        idle(600);
        assertEquals(1.0f, main.getWindow().getAttributes().alpha, 0.01f);
    }

    /**
     * Compares the resource id the drawable was created from, because two drawables loaded from
     * the same resource are different objects.
     */
    private void assertIcon(int expected, Drawable drawable) {
        assertEquals(expected, shadowOf(drawable).getCreatedFromResId());
    }
}
