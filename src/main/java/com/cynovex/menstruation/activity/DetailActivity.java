/*
 * Shows one note read from the "DATA" intent extra: its title, type label and save time, plus its
 * HTML content, which is parsed on an IO thread and rendered into the rich text view on the main
 * thread. showNote fills the screen. It runs after the listeners are attached, and again when an
 * edit returns with request code 3 and RESULT_OK, after the note has been reloaded from the
 * database by its id. onDestroy disposes a live loading subscription.
 */
package com.cynovex.menstruation.activity;

import android.content.Intent;

import app.lib.common.util.DateUtils;
import app.data.DbManager;
import app.create.richtext.DetailCreateClickListener;
import app.create.richtext.DetailFinishListener;
import app.create.richtext.DetailNoopClickListener;
import app.create.richtext.HtmlParseSource;
import app.create.richtext.RichTextSubscriber;
import app.stack.ActivityCallback;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.bean.NoteBean;
import com.cynovex.menstruation.dao.NoteBeanDao;
import com.cynovex.menstruation.databinding.ActivityDetailBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity：日记详情页
 */
public class DetailActivity extends BaseActivity<ActivityCallback> {
    public static final int DEFAULT_ID = 0;

    public ActivityDetailBinding binding;

    @Override
    public void setContentLayout() {
        binding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Null when no extra was sent; showNote then leaves the views empty.
     */
    public NoteBean note;
    public Disposable loadDisposable;

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void initPresenterBinding() {

        DateUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        DateUtils.setLightStatusBar(this);

    }

    @Override
    public void initViews() {
        note = getIntent().getParcelableExtra("DATA");
    }

    @Override
    public void initListeners() {
        binding.backButton.setOnClickListener(new DetailFinishListener(this));

        binding.menuButton.setOnClickListener(new DetailNoopClickListener(this));
        binding.editButton.setOnClickListener(new DetailCreateClickListener(this));

        showNote();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only an edit that ended with RESULT_OK under request code 3 triggers a reload; other
        // results keep the current note.
        if (resultCode == RESULT_OK && requestCode == 3) {
            // The note is fetched again by id so the screen shows the saved version; note must be
            // non-null here because its id is read. unique returns null when no row matches, and
            // showNote then draws nothing.
            note = DbManager.getDaoSession().getNoteBeanDao().queryBuilder()
                    .where(NoteBeanDao.Properties.Id.eq(note.getId()))
                    .unique();
            showNote();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (loadDisposable != null && !loadDisposable.isDisposed()) {
                // The dispose() method can be called multiple times with no side-effect.
                loadDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示笔记详细信息
     */
    public final void showNote() {
        try {
            if (note != null) {
                binding.tvTitle.setText(note.getTitle());
                binding.tvType.setText("标签:" + note.getType());
                // The stored time is epoch milliseconds, shown to the second in 24-hour form.
                binding.tvTime.setText(DateUtils.formatDate(note.getTime(), "yyyy-MM-dd HH:mm:ss"));
                // Posting through the view's queue runs the loading work later on the main thread
                // instead of inside the current call.
                binding.richTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        //加载Html
                        showLoading("加载数据中");
                        // Old content views are removed first, so a reload after editing does not
                        // append the note twice.
                        binding.richTextView.contentLayout.removeAllViews();

                        String html = note.getContent();

                        //String转Observable
                        HtmlParseSource observableSource = new HtmlParseSource(DetailActivity.this, html);

                        // Parsing runs on an IO thread and each result is applied by the
                        // subscriber on the main thread, the only thread allowed to touch views.
                        new ObservableCreate<>(observableSource)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RichTextSubscriber(DetailActivity.this));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
