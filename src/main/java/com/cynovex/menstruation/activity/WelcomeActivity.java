/*
 * Runs the splash screen. It seeds the TopBean table with four category rows when the table is
 * empty. If the privacy policy was already accepted it continues straight on; otherwise it shows
 * PrivacyDialog with a WelcomeCallback listener. Continuing sets is_lock in the system_config
 * preferences and posts WelcomeToMainRunnable after 1.3 seconds.
 */
package com.cynovex.menstruation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.stack.ActivityCallback;
import app.data.DbManager;
import app.privacy.PrivacyDialog;
import app.create.richtext.WelcomeCallback;
import app.create.richtext.WelcomeToMainRunnable;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.bean.TopBean;
import com.cynovex.menstruation.databinding.ActivityWelcomeBinding;

import java.util.Arrays;
import java.util.List;

/**
 * APP闪屏页
 */
public class WelcomeActivity extends BaseActivity<ActivityCallback> {

    public ActivityWelcomeBinding binding;
    public static final int DEFAULT_STATE = 0;
    /**
     * Category labels seeded in this order: all, daily memo, birthdays and holidays, account
     * passwords.
     */
    public List<String> typeNames = Arrays.asList("全部", "日常备忘", "生日节日", "账号密码");


    @Override
    public void initViews() {
        final List<TopBean> topTaskItems = DbManager.getDaoSession().getTopBeanDao().queryBuilder()
                .list();

        // Seeding happens only on a null or empty result, so existing rows are never replaced.
        // Each seeded row is unpinned and stamped with the current time.
        if (topTaskItems == null || topTaskItems.size() <= 0) {
            for (String typeName : typeNames) {
                TopBean item = new TopBean();
                item.setType(typeName);
                item.setTime(System.currentTimeMillis());
                item.setTop(false);
                DbManager.getDaoSession().getTopBeanDao().insertOrReplace(item);
            }
        }
    }

    @Override
    public void initPresenterBinding() {
        DateUtils.setLightStatusBar(this);
        DateUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
    }

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void setContentLayout() {
        // When the activity is only being brought to the front of an existing task, it finishes
        // before inflating the layout or starting the privacy flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Opens the DAO session on a background thread.
        AsyncTask.execute(DbManager::getDaoSession);
        if (DateUtils.isPrivacyAccepted(this)) {
            markLockedAndEnter();
        } else {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.listener = new WelcomeCallback(this, dialog);
            dialog.show();
        }
    }

    public final void markLockedAndEnter() {
        SharedPreferences.Editor spEditor = getSharedPreferences("system_config", MODE_PRIVATE).edit();
        spEditor.putBoolean("is_lock", true);
        spEditor.apply();
        // Posted through a view, so the runnable runs on the UI thread after 1300 ms.
        binding.secondLayout.postDelayed(new WelcomeToMainRunnable(this), 1300L);
    }
}
