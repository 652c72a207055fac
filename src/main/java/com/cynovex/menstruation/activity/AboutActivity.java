/*
 * Shows an about screen. It inflates the layout, checks that the back image and the three text
 * views exist, and wraps them in a binding before setContentView. Once data is initialised, the
 * info text shows MApplication.appInfo and the back image finishes the activity. Each of the two
 * agreement texts opens WebViewActivity through openWebView with its own url and title. No
 * presenter is created.
 */
package com.cynovex.menstruation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.stack.ActivityCallback;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.MApplication;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.databinding.ActivityAboutBinding;

/**
 * AboutActivity 关于页面，显示协议/隐私政策
 */
public class AboutActivity extends BaseActivity<ActivityCallback> {

    public ActivityAboutBinding binding;

    @Override
    public void setContentLayout() {
        View root = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // missingId is moved on before each lookup, so when a findViewById returns null the
        // exception below names that id; for example, a missing tv_service view is reported as
        // tv_service, not iv_back.
        int missingId = R.id.iv_back;
        ImageView backImage = root.findViewById(R.id.iv_back);
        if (backImage != null) {
            missingId = R.id.tv_privacy;
            TextView privacyText = root.findViewById(R.id.tv_privacy);
            if (privacyText != null) {
                missingId = R.id.tv_service;
                TextView serviceText = root.findViewById(R.id.tv_service);
                if (serviceText != null) {
                    missingId = R.id.tv_app_info;
                    TextView infoText = root.findViewById(R.id.tv_app_info);
                    if (infoText != null) {
                        // The cast assumes the layout's root is a FrameLayout; any other root type
                        // throws ClassCastException here.
                        FrameLayout rootLayout = (FrameLayout) root;
                        binding = new ActivityAboutBinding(rootLayout, backImage, privacyText, serviceText, infoText);
                        setContentView(rootLayout);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public ActivityCallback createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Runs after setContentLayout, so binding is already set; a null binding here would mean
        // the layout failed to inflate.
        binding.infoText.setText(MApplication.appInfo);

        binding.ivBack.setOnClickListener(v -> finish());

        binding.serviceText.setOnClickListener(v -> {
            String url = "https://docs.example/service.html";
            String text = "服务协议";
            openWebView(AboutActivity.this, url, text);
        });

        binding.privacyText.setOnClickListener(v -> {
            String url = "https://docs.example/private.html";
            String text = "隐私协议";
            openWebView(AboutActivity.this, url, text);
        });
    }

    @Override
    public void initPresenterBinding() {
        // Applies the status_bar_color resource to the status bar through the DateUtils helpers.
        DateUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
        DateUtils.setLightStatusBar(this);
    }

    /**
     * Puts url and title into one Bundle under the keys "url" and "title" and starts
     * WebViewActivity from the given activity, so both agreement links share one launch path.
     */
    public static void openWebView(AboutActivity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
