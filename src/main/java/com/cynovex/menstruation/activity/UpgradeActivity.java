/*
 * Shows a Bugly upgrade prompt as a dialog-themed activity at 80% of the screen width, filling its
 * labels from Beta.getUpgradeInfo and the current strategy task. The start button both starts the
 * download and shows the task status through updateDownloadButton, which runs on open, on each
 * tap, and when Bugly reports completion or failure. While data arrives, a registered
 * DownloadListener writes the saved byte count onto the button. upgradeType from the intent
 * decides whether cancel is hidden, and the listener is unregistered in onDestroy.
 */
package com.cynovex.menstruation.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import app.stack.ActivityCallback;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.databinding.DialogUpgradeBinding;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

/**
 * 升级页
 */
public class UpgradeActivity extends BaseActivity<ActivityCallback> {

    public DialogUpgradeBinding binding;
    public static final int DEFAULT_STATE = 0;
    /**
     * Read from the intent extra upgradeType in initViews and set to 2 when the extra is absent; a
     * value of 2 hides cancel in initData.
     */
    public int upgradeType;


    @Override
    public void initData() {
        // Depends on initViews having set upgradeType already; if it were still 0 here, the type 2
        // styling would be skipped.
        if (upgradeType == 2) {
            binding.cancelButton.setVisibility(View.GONE);
            binding.startButton.setBackground(getResources().getDrawable(R.drawable.upgrade_btn_force_bg));
        }

        updateDownloadButton(Beta.getStrategyTask());
        // Each text view keeps its layout text as a prefix and gets the value appended. For
        // example, the size label is followed by formatFileSize(fileSize).
        binding.progressText.setText(binding.progressText.getText().toString() + DateUtils.formatFileSize(Beta.getStrategyTask().getSavedLength()));
        binding.titleText.setText(binding.titleText.getText().toString() + Beta.getUpgradeInfo().title);
        binding.versionText.setText(binding.versionText.getText().toString() + Beta.getUpgradeInfo().versionName);
        binding.sizeText.setText(binding.sizeText.getText().toString() + DateUtils.formatFileSize(Beta.getUpgradeInfo().fileSize));
        binding.timeText.setText(binding.timeText.getText().toString() + Beta.getUpgradeInfo().publishTime);
        binding.contentText.setText(Beta.getUpgradeInfo().newFeature);

        binding.startButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Relabels the button from the task that startDownload returns, so the label
                // follows whatever state Bugly moved the task into.
                updateDownloadButton(Beta.startDownload());
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Beta.cancelDownload();
                finish();

            }
        });

        Beta.registerDownloadListener(new DownloadListener() {

            public void onReceive(DownloadTask task) {
                // While bytes arrive, the button shows the saved length instead of a status label;
                // the leading empty string only forces string concatenation.
                binding.startButton.setText("" + DateUtils.formatFileSize(Beta.getStrategyTask().getSavedLength()));
            }

            public void onCompleted(DownloadTask task) {
                updateDownloadButton(task);
                Beta.startDownload();
            }

            public void onFailed(DownloadTask task, int code, String extMsg) {
                updateDownloadButton(task);
                binding.progressText.setText("failed");
            }
        });
    }

    @Override
    public void initViews() {
        WindowManager wm = getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of the display width, so a 1080 px display gives 864 px.
        lp.width = (int) (d.getWidth() * 0.8);
        getWindow().setAttributes(lp);
        upgradeType = getIntent().getIntExtra("upgradeType", 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void setContentLayout() {
        // The dialog theme is set before the layout is inflated, so the views are built with it.
        setTheme(R.style.UpgradeDialogTheme);
        binding = DialogUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initListeners() {

    }

    /**
     * 根据下载状态更新按钮文字
     *
     * @param task 下载任务
     */
    public final void updateDownloadButton(DownloadTask task) {
        // Maps Bugly task status to a label. Any other status leaves the current text.
        switch (task.getStatus()) {
            // COMPLETE shows install; INIT, DELETED and FAILED show start download; PAUSED shows
            // continue; DOWNLOADING shows pause.
            case DownloadTask.COMPLETE:
                binding.startButton.setText("安装");
                break;
            case DownloadTask.INIT:
            case DownloadTask.DELETED:
            case DownloadTask.FAILED:
                binding.startButton.setText("开始下载");
                break;
            case DownloadTask.PAUSED:
                binding.startButton.setText("继续下载");
                break;
            case DownloadTask.DOWNLOADING:
                binding.startButton.setText("暂停");
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Beta.unregisterDownloadListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never closes the prompt, so within this class the cancel button is the only
        // way out, and type 2 hides it.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;

        return super.onKeyDown(keyCode, event);

    }
}
