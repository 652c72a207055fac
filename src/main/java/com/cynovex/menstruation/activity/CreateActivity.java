/*
 * Lets the user write or edit a diary note made of text and inline images, and stores it as an
 * HTML-like string. A note passed in the "DATA" intent extra is edited: its content is split and
 * rebuilt into the rich text editor off the main thread. Without that extra, a new empty note is
 * created instead. A granted 2048 permission result opens the image picker through openMatisse,
 * and the picked image comes back to onActivityResult under request code 23, where it is processed
 * on an IO thread. saveNote checks the note, builds its content with getContent, writes it to the
 * database and finishes with RESULT_OK, and onDestroy disposes any live load or insert
 * subscription.
 */
package com.cynovex.menstruation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.lib.common.util.DateUtils;
import app.data.DbManager;
import app.data.GlideImageEngine;
import app.create.richtext.CreateFinishClickListener;
import app.create.richtext.HtmlContentObserver;
import app.create.richtext.HtmlSplitEmitter;
import app.create.richtext.ImageInsertObserver;
import app.create.richtext.ImagePickResultSource;
import app.create.richtext.IndentInsertClickListener;
import app.create.richtext.RichTextEditorCallback;
import app.create.richtext.SaveClickListener;
import app.create.richtext.StoragePermissionClickListener;
import app.notes.core.handler.TitleTextWatcher;
import app.create.richtext.TypePickerClickListener;
import app.stack.ActivityCallback;
import ui.dialog.CategoryPopupWindow;
import ui.dialog.PromptDialog.PromptActionCallback;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.bean.NoteBean;
import com.cynovex.menstruation.databinding.ActivityCreateBinding;
import com.cynovex.menstruation.weight.xrichtext.RichTextEditor;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * Activity：编辑页
 */
public class CreateActivity extends BaseActivity<ActivityCallback> {
    public static final int DEFAULT_ID = 0;
    /**
     * Screen size in pixels, filled in initViews; public so other code can read them, since
     * nothing in this class reads them after setting.
     */
    public int screenWidth;
    public int screenHeight;


    public CategoryPopupWindow categoryPopup;

    public ActivityCreateBinding binding;
    @Override
    public void setContentLayout() {
        binding = ActivityCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * The note being edited. It is null after initViews for a new note and is replaced with an
     * empty NoteBean in initListeners, so saveNote can use it without a null check.
     */
    public NoteBean note;
    /**
     * Subscriptions for the content load and image insert; nothing in this class assigns them, and
     * onDestroy disposes whichever is set and still live.
     */
    public Disposable loadDisposable;
    public Disposable insertDisposable;

    @Override
    public ActivityCallback createPresenter() {
        // This page runs without a presenter.
        return null;
    }

    @Override
    public void initViews() {
        //屏幕宽
        WindowManager widthWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics widthMetrics = new DisplayMetrics();
        widthWindowManager.getDefaultDisplay().getMetrics(widthMetrics);
        screenWidth = widthMetrics.widthPixels;
        //屏幕高
        WindowManager heightWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics heightMetrics = new DisplayMetrics();
        heightWindowManager.getDefaultDisplay().getMetrics(heightMetrics);
        screenHeight = heightMetrics.heightPixels;

        // A null result, when the caller sent no "DATA" extra, marks a new note; initListeners
        // relies on this field having been read already.
        note = getIntent().getParcelableExtra("DATA");
    }

    @Override
    public void initListeners() {
        // Each listener receives the activity itself, so it can reach the public fields and
        // methods declared here.
        binding.backButton.setOnClickListener(new CreateFinishClickListener(this));

        binding.typeButton.setOnClickListener(new TypePickerClickListener(this));

        binding.imageButton.setOnClickListener(new StoragePermissionClickListener(this));

        binding.indentButton.setOnClickListener(new IndentInsertClickListener(this));


        binding.etTitle.addTextChangedListener(new TitleTextWatcher(this));

        binding.richTextEditor.setOnRtImageDeleteListener(new RichTextEditorCallback(this));

        binding.saveButton.setOnClickListener(new SaveClickListener(this));

        try {
            //编辑笔记
            if (note != null) {
                binding.tvPageTitle.setText("编辑日记");
                binding.etTitle.setText(note.getTitle());
                binding.typeText.setText(note.getType());
                //使用rxJava异步加载Html内容
                showLoading("加载数据中");
                // The editor's content views are cleared before the parsed HTML is added, so
                // nothing from the layout is left mixed into the note.
                binding.richTextEditor.contentLayout.removeAllViews();

                String html = note.getContent();
                //String转Observable
                HtmlSplitEmitter emitter = new HtmlSplitEmitter(this, html);
                HtmlContentObserver observer = new HtmlContentObserver(this);
                // The HTML is split on an IO thread and handed to the observer on the main thread,
                // because views may only be changed there.
                new ObservableCreate<>(emitter).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            } else {//创建笔记
                binding.tvPageTitle.setText("新建日记");
                // A fresh bean gives saveNote an object to fill and store.
                note = new NoteBean();
            }
        } catch (Exception e) {
            // Any failure while filling the views is only printed, and the page stays open with
            // whatever was already set.
            e.printStackTrace();
        }
    }


    @Override
    public void onViewsReady() {

    }

    @Override
    public void initPresenterBinding() {

        DateUtils.setLightStatusBar(this);

        DateUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color));


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // Request code 1 is accepted but does nothing.
            case 1:
                break;
            // 23 is the request code openMatisse uses, so this handles the image the picker
            // returned; the Intent is processed on an IO thread and the result is applied on the
            // main thread.
            case 23:
                showLoading("正在插入图片...");
                new ObservableCreate<>(new ImagePickResultSource(this, data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ImageInsertObserver(this));

                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2048:
                // Access counts as granted only if there are results and no entry is denied; an
                // empty result array means the request was interrupted.
                boolean granted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        granted = false;
                        break;
                    }
                }
                // On grant, the keyboard is hidden before the picker opens.
                if (granted) {
                    hideKeyboard();
                    openMatisse();
                } else {
                    // Permission Denied
                    showTwoButtonDialog("插入图片需要存储权限，请前往设置页面开启", "前往", "拒绝", false, new PromptActionCallback() {
                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onLeftClick(Dialog dialog) {
                            // Opens this app's details page in system settings; the "package" URI
                            // built from getPackageName selects the app, and the action string
                            // equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    });

                }
                break;
            default:

                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions while releasing the subscriptions are printed and swallowed so onDestroy
            // always completes.
            if (insertDisposable != null && !insertDisposable.isDisposed()) {
                // The dispose() method can be called multiple times with no side-effect.
                insertDisposable.dispose();
            }
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                // The dispose() method can be called multiple times with no side-effect.
                loadDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void openMatisse() {
        // SelectionSpec is a process-wide singleton that MatisseActivity reads when it starts, so
        // every field must be set before the intent is launched; the first block clears values a
        // previous picker use may have left behind.
        SelectionSpec spec = SelectionSpec.getInstance();
        WeakReference<Activity> activityReference = new WeakReference<>(this);
        WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
        Set<MimeType> mimeTypes = MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF);
        // 重置选择器默认配置
        spec.mimeTypeSet = null;
        spec.mediaTypeExclusive = true;
        spec.themeId = R.style.Matisse_Zhihu;
        spec.orientation = 0;
        spec.countable = false;
        spec.maxSelectable = 1;
        spec.capture = false;
        spec.captureStrategy = null;
        spec.spanCount = 3;
        spec.gridExpectedSize = 0;
        spec.thumbnailScale = 0.5F;
        spec.imageEngine = new GlideEngine();
        spec.hasInited = true;
        spec.originalMaxSize = Integer.MAX_VALUE;
        // 本页面使用的选择器配置
        spec.mimeTypeSet = mimeTypes;
        spec.mediaTypeExclusive = true;
        spec.orientation = -1;
        spec.countable = true;
        spec.maxSelectable = 1;
        // The thumbnail grid cell size comes from a dimension resource, already converted to
        // pixels for the current density.
        spec.gridExpectedSize = getResources().getDimensionPixelSize(R.dimen.grid_expected_size);
        spec.orientation = -1;
        spec.thumbnailScale = 0.85F;
        spec.themeId = R.style.Matisse_Zhihu;
        spec.imageEngine = new GlideImageEngine();
        spec.capture = true;
        // Camera capture saves through a FileProvider with this authority, and true selects public
        // storage for the captured file.
        spec.captureStrategy = new CaptureStrategy(true, "com.cynovex.menstruation.fileProvider");
        // Request code 23 routes the picker's result back to onActivityResult.
        Activity activity = activityReference.get();
        if (activity != null) {
            Intent intent = new Intent(activity, MatisseActivity.class);
            Fragment fragment = fragmentReference.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 23);
            } else {
                activity.startActivityForResult(intent, 23);
            }
        }

    }

    public final void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs a focused view for its window token; with no focus or no active input
        // method, nothing happens.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
    /**
     * 生成内容
     */
    public final String getContent() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Walks the editor's blocks in order: text is appended as is and an image becomes an
            // img tag with its path. For blocks [text "Hi", image "/a.png"] the result is Hi<img
            // src="/a.png"/>, and an empty editor gives an empty string.
            List<RichTextEditor.EditData> editList = binding.richTextEditor.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                // A block with neither text nor image path adds nothing.
                if (itemData.text != null) {
                    stringBuilder.append(itemData.text);
                } else if (itemData.imagePath != null) {
                    stringBuilder.append("<img src=\"").append(itemData.imagePath).append("\"/>");
                }
            }
        } catch (Exception e) {
            // On a failure, the text built so far is still returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    /**
     * 存储日记
     */
    public static void saveNote(CreateActivity activity) {
        try {
            // Checks run in the order title, type, content, and the first empty one shows a toast
            // and stops the save. Title and type are read from the note, not from the views, so
            // they must already have been copied into it.
            if (TextUtils.isEmpty(activity.note.getTitle())) {
                DateUtils.showToast(activity, "请输入标题");
            } else if (TextUtils.isEmpty(activity.note.getType())) {
                DateUtils.showToast(activity, "请设置标签");
            } else if (TextUtils.isEmpty(activity.getContent())) {
                DateUtils.showToast(activity, "请输入内容");
            } else {
                // getContent runs again here and rebuilds the same string as in the check above;
                // the save time is the current epoch milliseconds.
                activity.note.setContent(activity.getContent());
                activity.note.setTime(System.currentTimeMillis());
                // insertOrReplace writes a new row or overwrites the row with the same key, so
                // editing an existing note updates it in place.
                DbManager.getDaoSession().getNoteBeanDao().insertOrReplace(activity.note);
                // RESULT_OK tells the starting screen that the note changed; because an exception
                // skips these lines, the page closes only after a successful write.
                activity.setResult(RESULT_OK);
                activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
