/*
 * Drives the notes tab end to end under Robolectric. Each test seeds notes straight into the
 * database through the DAO, opens MainActivity, takes its notes fragment, and then clicks, types
 * and swipes through the real views, checking both what the screen shows and what the database
 * holds. The before and after pair clears DbManager's singleton so no instance survives from one
 * test to the next, and closes any database a test opened. The helpers lay out RecyclerViews by
 * hand, because view holders exist only for rows that have been laid out. Picture and search work
 * finishes off the main thread, so waitFor polls the main looper until a condition holds.
 */
package com.cynovex.menstruation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DbManager;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.activity.CreateActivity;
import com.cynovex.menstruation.activity.DetailActivity;
import com.cynovex.menstruation.activity.MainActivity;
import com.cynovex.menstruation.activity.SearchActivity;
import com.cynovex.menstruation.adapter.DataListAdapter;
import com.cynovex.menstruation.bean.NoteBean;
import com.cynovex.menstruation.dao.NoteBeanDao;
import com.cynovex.menstruation.fragment.DaShiJiFragment;
import com.cynovex.menstruation.weight.xrichtext.RichTextEditor;
import com.zhihu.matisse.ui.MatisseActivity;

import ui.animation.ImageFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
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

/**
 * The notes tab's jobs (J6-J16) as a user does them: from the main screen, through the real
 * fragment, activities, popups and dialogs, against the app's own database.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesJobsTest {

    /**
     * Set only by openMain; a test that never calls it leaves these three fields null.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private DaShiJiFragment notes;

    @Before
    public void open() {
        // Clearing the static instance before each test means no DbManager made by an earlier
        // test, with its open database, is reused here.
        DbManager.instance = null;
    }

    @After
    public void close() {
        // Only a test that opened the database has an instance; closing it before clearing the
        // field releases the handle.
        if (DbManager.instance != null) {
            DbManager.instance.database.close();
            DbManager.instance = null;
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    static NoteBeanDao dao() {
        // Looked up on every call, so it always goes through whatever DbManager instance is
        // current in this test.
        return DbManager.getDaoSession().getNoteBeanDao();
    }

    /**
     * Inserts straight through the DAO before any screen opens. The time decides list order,
     * newest first, and top pins a note above the rest, as j6 shows. The insert fills in the id
     * that j10 later reads back through getId.
     */
    static NoteBean note(String title, String content, String type, long time, boolean top) {
        NoteBean note = new NoteBean();
        note.setTitle(title);
        note.setContent(content);
        note.setType(type);
        note.setTime(time);
        note.setIsTop(top);
        dao().insert(note);
        return note;
    }

    static void idle() {
        // Runs only the tasks already due on the main looper; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Rx work runs on io threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 500 times with a 10 ms sleep each round, so about five seconds plus idling
        // time, then fails. Each round idles first, so results that worker threads post back to
        // the main thread are delivered before the condition is checked.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }

    void openMain() {
        // setup drives create, start and resume; the idle afterwards lets anything posted during
        // startup run before the fragment's fields are read.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle();
        // Fragment 0 is taken to be the notes tab; the cast throws if the main screen holds
        // another fragment at that index.
        notes = (DaShiJiFragment) main.fragments.get(0);
    }

    /** The titles the note list shows, top to bottom. */
    List<String> shownTitles(RecyclerView list) {
        // A RecyclerView binds holders only for rows it lays out, so an exact 1080 by 20000 pixel
        // layout makes room for every row. Without it, row(list, i) returns null for any row left
        // off screen and the loop below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        // The count comes from the adapter, so titles are read for every item the list holds, in
        // adapter order, which is top to bottom.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(row(list, i).title.getText().toString());
        }
        return titles;
    }

    static DataListAdapter.NoteViewHolder row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out,
        // so callers run shownTitles or clickTab first.
        return (DataListAdapter.NoteViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    void clickTab(RecyclerView tabs, int position) {
        // The tab strip is laid out 4000 pixels wide for the same reason as the list, so each tab
        // a test clicks, up to position 5, has a holder; the idle afterwards lets the click's work
        // finish.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 4000, 200);
        tabs.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Dialog latestDialog() {
        // getLatestDialog returns the last dialog created even if it has been dismissed since,
        // hence the showing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static int id(String name) {
        // Resolves a view id from its resource name at run time; an unknown name gives 0, and
        // findViewById then returns null.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "com.cynovex.menstruation");
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // The intent is checked to target the expected activity before it is built, so a wrong
        // navigation fails here with a clear message rather than inside Robolectric.
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void type(EditText edit, String text) {
        // Focuses the field first, as a tap would, then sets the text and leaves the cursor at its
        // end.
        edit.requestFocus();
        edit.setText(text);
        edit.setSelection(text.length());
    }

    CreateActivity openCreate() {
        // The first image on the notes tab starts the create screen; the started intent is taken
        // from the main activity's shadow and built by start.
        notes.binding.firstImage.performClick();
        return start(CreateActivity.class, shadowOf(main).getNextStartedActivity());
    }

    static void pickCategory(CreateActivity create, String name) {
        // Opens the category popup, then clicks the named entry inside its content view; the
        // second idle lets the popup close and the label update.
        create.binding.typeButton.performClick();
        idle();
        assertTrue(create.categoryPopup.isShowing());
        create.categoryPopup.contentView.findViewById(id(name)).performClick();
        idle();
    }

    // ---- jobs ----------------------------------------------------------------------------------

    @Test
    public void j6BrowseNotesByCategory() {
        // Times are seeded out of order: the pinned note is the oldest yet is listed first, and
        // the rest follow newest first.
        note("old", "a", "经期", 1000, false);
        note("new", "b<img src=\"/x.jpg\"/>c", "孕期", 3000, false);
        note("pinned", "c", "经期", 500, true);
        note("mid", "d", "经期", 2000, false);
        openMain();

        assertEquals(View.VISIBLE, notes.binding.slideList.getVisibility());
        assertEquals(List.of("pinned", "new", "mid", "old"), shownTitles(notes.binding.slideList));
        // Row 1 is "new": its preview shows the img tag as a placeholder between the two text
        // parts.
        assertEquals("b[图片]c", row(notes.binding.slideList, 1).content.getText().toString());

        // Tab 1 filters the list to "经期" and keeps the same order, pinned note first.
        clickTab(notes.binding.listView, 1);
        assertEquals("经期", notes.currentType);
        assertEquals(List.of("pinned", "mid", "old"), shownTitles(notes.binding.slideList));

        // Tab 4 does not filter the list; it hides it and shows fourthLayout instead.
        clickTab(notes.binding.listView, 4);
        assertEquals(View.VISIBLE, notes.binding.fourthLayout.getVisibility());
        assertEquals(View.GONE, notes.binding.slideList.getVisibility());
    }

    @Test
    public void j7CreateNoteWithCategory() {
        openMain();
        CreateActivity create = openCreate();
        // Opened from the notes tab with no note, the screen is in new note mode.
        assertEquals("新建日记", create.binding.tvPageTitle.getText().toString());

        type(create.binding.etTitle, "生日");
        pickCategory(create, "yuqi_category");
        assertEquals("孕期", create.binding.typeText.getText().toString());
        assertFalse(create.categoryPopup.isShowing());
        EditText body = create.binding.richTextEditor.getLastFocusEdit();
        type(body, "蛋糕");
        // The cursor goes to the start before indenting, so the saved content begins with two
        // full-width spaces ahead of the text.
        body.setSelection(0);
        create.binding.indentButton.performClick();
        create.binding.saveButton.performClick();

        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        List<NoteBean> saved = dao().loadAll();
        assertEquals(1, saved.size());
        assertEquals("生日", saved.get(0).getTitle());
        assertEquals("孕期", saved.get(0).getType());
        assertEquals("　　蛋糕", saved.get(0).getContent());

        // The saved note shows in the list once the main screen has gone through stop, restart and
        // resume.
        mainController.pause().stop().restart().start().resume();
        idle();
        assertEquals(List.of("生日"), shownTitles(notes.binding.slideList));
    }

    @Test
    public void j7BackLeavesWithoutSaving() {
        openMain();
        CreateActivity create = openCreate();
        type(create.binding.etTitle, "草稿");
        // Going back before saving stores nothing, even with a title typed.
        create.binding.backButton.performClick();
        assertTrue(create.isFinishing());
        assertEquals(0, dao().count());
    }

    @Test
    public void j8InsertPictureAtCursor() throws Exception {
        openMain();
        CreateActivity create = openCreate();
        EditText body = create.binding.richTextEditor.getLastFocusEdit();
        type(body, "前后");
        // The cursor sits between the two characters, so the picture splits the text at that
        // point.
        body.setSelection(1);

        // Storage permissions are granted first; the test expects the image button to start the
        // picker for a result at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        create.binding.imageButton.performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertNotNull(pick);

        // A real PNG file is written to the cache folder so the copy made after picking has a file
        // to read.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker hands on to the platform's picker and returns its choice to the editor.
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        // Both results are passed on by hand: the platform's picker returns the file uri to
        // MatisseActivity, and that activity's own result code and intent are delivered to the
        // create screen under the original pick intent.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        Intent platform = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, platform.getAction());
        shadowOf(picker).receiveResult(platform, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        final ViewGroup blocks = create.binding.richTextEditor.contentLayout;
        // The picture is saved off the main thread, so this waits for four blocks: the text
        // before, the picture, an empty text field and the text after.
        waitFor(() -> blocks.getChildCount() == 4);
        assertEquals("前", ((EditText) blocks.getChildAt(0)).getText().toString());
        assertTrue(blocks.getChildAt(1) instanceof RelativeLayout);
        // The picture block's tag holds the path of the stored copy, and that file exists.
        String path = (String) blocks.getChildAt(1).getTag();
        assertTrue(new File(path).isFile());
        assertEquals("", ((EditText) blocks.getChildAt(2)).getText().toString());
        assertEquals("后", ((EditText) blocks.getChildAt(3)).getText().toString());

        type(create.binding.etTitle, "照片");
        pickCategory(create, "baby_category");
        create.binding.saveButton.performClick();
        // Saving writes the blocks back as text with an img tag for the picture; the empty text
        // block adds nothing to the content.
        assertEquals("前<img src=\"" + path + "\"/>后", dao().loadAll().get(0).getContent());
    }

    @Test
    public void pictureThatCannotBeSavedIsReportedNotInserted() throws Exception {
        openMain();
        CreateActivity create = openCreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        create.binding.imageButton.performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // rootPath is static and shared by all tests, so it is put back in finally even when
        // waitFor throws.
        String root = ImageFileUtils.rootPath;
        // Storage where the picture folder cannot be made: its root is a plain file.
        ImageFileUtils.rootPath = picture.getPath() + File.separator;
        try {
            // This result carries the selection directly as the picker's extra list of uris,
            // without building the picker activity.
            shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                    MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(Uri.fromFile(picture)))));
            // The loading dialog closing marks the end of the background save attempt.
            waitFor(() -> !create.loadingDialog.isShowing());
        } finally {
            ImageFileUtils.rootPath = root;
        }
        // The editor still holds its single starting block and a toast reports the failure, so
        // nothing half made is left behind.
        assertEquals(1, create.binding.richTextEditor.contentLayout.getChildCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片插入失败"));
    }

    @Test
    public void j9ViewNoteDetail() throws Exception {
        // The label's time is compared with DateUtils formatting the same millis and pattern, so
        // the test holds in any default time zone.
        note("体检", "第一段<img src=\"/sdcard/a.jpg\"/>第二段", "孕期", 1700000000000L, false);
        openMain();
        // Lays the list out so row 0 has a holder to click.
        shownTitles(notes.binding.slideList);
        row(notes.binding.slideList, 0).container.performClick();
        DetailActivity detail = start(DetailActivity.class, shadowOf(main).getNextStartedActivity());

        assertEquals("体检", detail.binding.tvTitle.getText().toString());
        assertEquals("标签:孕期", detail.binding.tvType.getText().toString());
        assertEquals(DateUtils.formatDate(1700000000000L, "yyyy-MM-dd HH:mm:ss"),
                detail.binding.tvTime.getText().toString());
        final ViewGroup blocks = detail.binding.richTextView.contentLayout;
        // The content is shown as three blocks around the img tag: text, the picture tagged with
        // its src, and text.
        waitFor(() -> blocks.getChildCount() == 3);
        assertEquals("第一段", ((TextView) blocks.getChildAt(0)).getText().toString());
        assertEquals("/sdcard/a.jpg", blocks.getChildAt(1).getTag());
        assertEquals("第二段", ((TextView) blocks.getChildAt(2)).getText().toString());
    }

    @Test
    public void j10EditNoteFromDetail() throws Exception {
        NoteBean stored = note("旧标题", "甲<img src=\"/sdcard/b.jpg\"/>乙", "月子", 1000, false);
        openMain();
        shownTitles(notes.binding.slideList);
        row(notes.binding.slideList, 0).container.performClick();
        DetailActivity detail = start(DetailActivity.class, shadowOf(main).getNextStartedActivity());

        detail.binding.editButton.performClick();
        // The edit screen is started for a result; this same intent is used later to deliver that
        // result back to the detail screen.
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        CreateActivity create = start(CreateActivity.class, edit);
        assertEquals("编辑日记", create.binding.tvPageTitle.getText().toString());
        assertEquals("旧标题", create.binding.etTitle.getText().toString());
        assertEquals("月子", create.binding.typeText.getText().toString());
        final ViewGroup blocks = create.binding.richTextEditor.contentLayout;
        // Loaded for editing, the stored content becomes five blocks with the picture third.
        waitFor(() -> blocks.getChildCount() == 5);
        assertEquals("/sdcard/b.jpg", blocks.getChildAt(2).getTag());

        type(create.binding.etTitle, "新标题");
        create.binding.saveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Editing updates the existing row rather than adding one, so there is still a single
        // note.
        assertEquals(1, dao().count());
        // Clearing the session's identity scope makes load read the row from the database instead
        // of returning the cached entity object.
        DbManager.getDaoSession().clear();
        NoteBean saved = dao().load(stored.getId());
        assertEquals("新标题", saved.getTitle());
        assertEquals("甲<img src=\"/sdcard/b.jpg\"/>乙", saved.getContent());

        // Once RESULT_OK reaches the detail screen, it shows the new title.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, null);
        assertEquals("新标题", detail.binding.tvTitle.getText().toString());
    }

    @Test
    public void j11PinAndUnpinFromSwipeMenu() {
        note("first", "a", "经期", 2000, false);
        note("second", "b", "经期", 1000, false);
        openMain();
        RecyclerView list = notes.binding.slideList;
        shownTitles(list);
        // Row 1 is "second", the older note, whose button still offers pinning.
        assertEquals("置顶", row(list, 1).topButton.getText().toString());
        // The second laid-out child is row 1's item view, the one to be swiped.
        View item = list.getChildAt(1);
        swipeLeft(list, item);
        // A positive scrollX means the row slid left and revealed its menu.
        assertTrue(item.getScrollX() > 0);

        // Pinning moves "second" to the top and flips its button to offer unpinning.
        row(list, 1).topButton.performClick();
        assertEquals(List.of("second", "first"), shownTitles(list));
        assertEquals("取消置顶", row(list, 0).topButton.getText().toString());
        // The session is cleared so the query reads the stored pin flag rather than a cached
        // object.
        DbManager.getDaoSession().clear();
        assertTrue(dao().queryBuilder().where(NoteBeanDao.Properties.Title.eq("second")).unique().getIsTop());

        // Unpinning puts the list back in time order, newest first.
        row(list, 0).topButton.performClick();
        assertEquals(List.of("first", "second"), shownTitles(list));
    }

    private static void swipeLeft(RecyclerView list, View item) {
        // Starts 10 pixels from the right edge at the row's middle height, then ten moves of 30
        // pixels, 16 ms apart, and an up at x minus 300: 300 pixels leftwards in all.
        float x = list.getWidth() - 10;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 300, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j12DeleteOneNoteWithConfirmation() {
        note("keep", "a", "经期", 2000, false);
        note("drop", "b", "经期", 1000, false);
        openMain();
        RecyclerView list = notes.binding.slideList;
        shownTitles(list);
        // The row's delete button asks for confirmation in a dialog before anything is removed.
        row(list, 1).editButton.performClick();
        Dialog dialog = latestDialog();
        assertEquals("是否要将此项删除？", ((TextView) dialog.findViewById(id("title"))).getText().toString());
        // In this dialog the confirm button is on the left; the batch delete dialog puts it on the
        // right.
        TextView confirm = dialog.findViewById(id("left_button"));
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();

        assertFalse(dialog.isShowing());
        assertEquals(List.of("keep"), shownTitles(list));
        assertEquals(1, dao().count());
    }

    void openMenuItem(String item) {
        // The second image opens the view-mode popup; clicking any item in it must close the
        // popup.
        notes.binding.secondImage.performClick();
        idle();
        assertTrue(notes.viewModePopup.isShowing());
        notes.viewModePopup.contentView.findViewById(id(item)).performClick();
        idle();
        assertFalse(notes.viewModePopup.isShowing());
    }

    @Test
    public void j13BatchDeleteInManageMode() {
        note("a", "1", "经期", 3000, false);
        note("b", "2", "经期", 2000, false);
        note("c", "3", "经期", 1000, false);
        openMain();
        RecyclerView list = notes.binding.slideList;
        shownTitles(list);

        openMenuItem("show_record");
        // Manage mode shows the first and third layouts and hides the create button.
        assertEquals(View.VISIBLE, notes.binding.firstLayout.getVisibility());
        assertEquals(View.VISIBLE, notes.binding.thirdLayout.getVisibility());
        assertEquals(View.GONE, notes.binding.firstImage.getVisibility());

        // In manage mode a row click toggles its selection instead of opening the detail screen;
        // shownTitles runs again after each click so the holders read next are current.
        row(list, 0).container.performClick();
        shownTitles(list);
        row(list, 2).container.performClick();
        shownTitles(list);
        // The tag icon on a row marks it as selected; two of the three rows are.
        assertEquals(View.VISIBLE, row(list, 0).tagIcon.getVisibility());
        assertEquals(2, notes.listAdapter.getSelectedNotes().size());
        // No activity was started by the row clicks, so selection replaced opening.
        assertNull(shadowOf(main).getNextStartedActivity());

        notes.binding.secondText.performClick();
        Dialog dialog = latestDialog();
        assertEquals("确定删除当前选项？", ((TextView) dialog.findViewById(id("title"))).getText().toString());
        // The batch dialog's confirm button is the right one.
        TextView confirm = dialog.findViewById(id("right_button"));
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();

        // Only "b", which was not selected, remains on screen and in the database, and manage mode
        // ends.
        assertEquals(List.of("b"), shownTitles(list));
        assertEquals(1, dao().count());
        assertEquals(View.GONE, notes.binding.firstLayout.getVisibility());
        assertEquals(View.VISIBLE, notes.binding.firstImage.getVisibility());
    }

    @Test
    public void j14SwitchListMode() {
        openMain();
        notes.binding.secondImage.performClick();
        idle();
        TextView label = notes.viewModePopup.contentView.findViewById(id("list_mode_text"));
        assertEquals("列表模式", label.getText().toString());
        notes.viewModePopup.contentView.findViewById(id("list_mode")).performClick();
        idle();

        // The choice is kept in the "system_config" preferences under "is_list", and the popup
        // label then offers the other mode.
        assertTrue(main.getSharedPreferences("system_config", 0).getBoolean("is_list", false));
        notes.binding.secondImage.performClick();
        idle();
        label = notes.viewModePopup.contentView.findViewById(id("list_mode_text"));
        assertEquals("宫格模式", label.getText().toString());
    }

    void allowWriteSettings(int mode) {
        // The shadow's app-op mode for writing settings is what the share item checks before
        // sharing.
        AppOpsManager appOps = main.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                main.getPackageName(), mode);
    }

    @Test
    public void j15ShareAppAsksForWriteSettingsFirst() {
        openMain();
        // With the op refused, the share item starts nothing and explains why in a dialog.
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        openMenuItem("write_power");
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = latestDialog();
        assertEquals("分享软件需要权限", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:com.cynovex.menstruation", settings.getDataString());
    }

    @Test
    public void j15ShareAppSendsApkThroughChooser() {
        openMain();
        // With the op allowed, sharing goes straight to a chooser.
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        openMenuItem("write_power");

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a send intent whose stream is a file uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri apk = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", apk.getScheme());
    }

    @Test
    public void j16SearchAndOpenResult() {
        note("周末旅行", "海边", "宝贝", 3000, false);
        note("买菜", "旅行箱", "经期", 2000, false);
        note("体检", "医院", "孕期", 1000, false);
        openMain();
        // The second layout opens search; with no tab chosen, the intent carries pos 0.
        notes.binding.secondLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("pos", -1));
        SearchActivity search = start(SearchActivity.class, intent);

        search.binding.searchInput.setText("旅行");
        idle();
        assertEquals(View.VISIBLE, search.binding.firstList.getVisibility());
        // Two notes match "旅行", one by its title and one by its content; the third matches
        // neither.
        assertEquals(2, shownTitles(search.binding.firstList).size());

        // Search's own tab 1 narrows the results to the "经期" note.
        clickTab(search.binding.secondList, 1);
        assertEquals(List.of("买菜"), shownTitles(search.binding.firstList));

        row(search.binding.firstList, 0).container.performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        // The result opens the detail screen with the whole note parcelled under "DATA".
        assertEquals("买菜", ((NoteBean) open.getParcelableExtra("DATA")).getTitle());
    }

    @Test
    public void searchOpenedFromACategoryFiltersByIt() {
        note("买菜", "旅行箱", "经期", 3000, false);
        note("体检", "旅行", "孕期", 2000, false);
        note("散步", "旅行", "其他", 1000, false);
        openMain();
        // With tab 1 chosen on the notes tab, search opens filtered to that category, so only "买菜"
        // matches at first; search tab 5 then switches to the note tagged "其他".
        clickTab(notes.binding.listView, 1);
        notes.binding.secondLayout.performClick();
        SearchActivity search = start(SearchActivity.class, shadowOf(main).getNextStartedActivity());

        search.binding.searchInput.setText("旅行");
        idle();
        assertEquals(List.of("买菜"), shownTitles(search.binding.firstList));
        clickTab(search.binding.secondList, 5);
        assertEquals(List.of("散步"), shownTitles(search.binding.firstList));
    }

    @Test
    public void notesTabStillHearsRecreateAfterItsViewIsRebuilt() {
        openMain();
        // Detaching and attaching rebuilds the fragment's view; the fragment must still be
        // registered on the default EventBus afterwards.
        main.getSupportFragmentManager().beginTransaction().detach(notes).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(notes).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(notes));
    }

    // ---- rules ---------------------------------------------------------------------------------

    @Test
    public void saveRefusesMissingTitleThenTypeThenContent() {
        openMain();
        CreateActivity create = openCreate();
        create.binding.saveButton.performClick();
        // The checks run in order, title, category, content; each missing one shows its own toast
        // and stops the save.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        type(create.binding.etTitle, "标题");
        create.binding.saveButton.performClick();
        assertEquals("请设置标签", ShadowToast.getTextOfLatestToast());

        pickCategory(create, "other_category");
        create.binding.saveButton.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // After all three refusals the screen stays open and nothing has been stored.
        assertFalse(create.isFinishing());
        assertEquals(0, dao().count());
    }

    @Test
    public void batchDeleteWithNothingSelectedOnlyToasts() {
        note("a", "1", "经期", 3000, false);
        openMain();
        openMenuItem("show_record");
        // Shown dialogs are counted first so the later assertion proves no confirm dialog
        // appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        notes.binding.secondText.performClick();
        assertEquals("请先选择要删除的选项", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // The first text leaves manage mode without deleting anything.
        notes.binding.firstText.performClick();
        assertEquals(View.GONE, notes.binding.thirdLayout.getVisibility());
        assertFalse(notes.listAdapter.isEditable());
        assertEquals(1, dao().count());
    }

    @Test
    public void manageModeBlocksTabsSearchAndSettings() {
        note("a", "1", "经期", 3000, false);
        note("b", "1", "孕期", 2000, false);
        openMain();
        openMenuItem("show_record");
        // In manage mode the tab click is ignored, so the type stays "全部"; neither the search
        // layout nor the third image starts an activity either.
        clickTab(notes.binding.listView, 1);
        assertEquals("全部", notes.currentType);
        notes.binding.secondLayout.performClick();
        notes.binding.thirdImage.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storageDeniedOffersAppSettings() {
        openMain();
        CreateActivity create = openCreate();
        // Calls the permission callback directly with request code 2048 and a denial, as the
        // system would after a refusal; the test expects the activity to answer this code with a
        // dialog.
        create.onRequestPermissionsResult(2048, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = latestDialog();
        TextView go = dialog.findViewById(id("left_button"));
        assertEquals("前往", go.getText().toString());
        // The "前往" button opens the system's details page for the app.
        go.performClick();
        Intent settings = shadowOf(create).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
    }

    @Test
    public void backspaceAfterPictureRemovesItAndJoinsText() {
        openMain();
        CreateActivity create = openCreate();
        RichTextEditor editor = create.binding.richTextEditor;
        editor.getLastFocusEdit().setText("上");
        // The blocks are built by hand: text, a picture at index 1, text at index 2. Deleting at
        // the start of the lower field removes the picture and merges both texts into one field.
        editor.insertImage(1, "/sdcard/c.jpg");
        editor.insertText(2, "下");
        EditText below = (EditText) editor.contentLayout.getChildAt(2);
        below.setSelection(0);
        below.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(1, editor.contentLayout.getChildCount());
        assertEquals("上下", ((EditText) editor.contentLayout.getChildAt(0)).getText().toString());
    }
}
