/*
 * Shows one web page given by the url and title intent extras, with a title bar, pull-to-refresh
 * and in-page back navigation. initViews reads the extras; initData then puts the title in the
 * header, loads the url, and configures the WebView, its clients and the refresh layout, so the
 * extras must be read before initData runs. Both the back key and the back image step back through
 * the WebView history first, and leave the activity only when there is none.
 */
package com.cynovex.menstruation.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.stack.ActivityCallback;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.databinding.ActivityWebviewBinding;

/**
 * 网页Activity
 */
public class WebViewActivity extends BaseActivity<ActivityCallback> {

    /**
     * Both stay null when the intent carries no extras.
     */
    public String title;
    public String url;
    public ActivityWebviewBinding binding;

    @Override
    public void initData() {
        binding.titleText.setText(title);
        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link the page follows is loaded into this same WebView.
                binding.webView.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setHorizontalScrollBarEnabled(false);//滚动条水平设置是否有效果
        binding.webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int progress) {
                // The refresh spinner stops only at 100% progress, whether the load came from a
                // pull or from a followed link.
                if (progress == 100) {
                    if (binding.refreshLayout.isRefreshing()) {
                        binding.refreshLayout.setRefreshing(false);
                    }
                }
                super.onProgressChanged(view, progress);

            }
        });
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript, and DOM storage below, are enabled so that script-driven pages which keep
        // local state can run.
        webSettings.setJavaScriptEnabled(true);//允许使用js
        /**
         * LayoutAlgorithm是一个枚举用来控制页面的布局，有三种.
         * 1.NORMAL:正常不做任何渲染
         * 2.SINGLE_COLUMN:把所有内容放到WebView组件等宽的一列中
         * 3.NARROW_COLUMNS:可能的话让所有列的宽度不超过屏幕宽度
         */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放装置
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        webSettings.setDisplayZoomControls(false); //不显示webview缩放按钮
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overview mode starts a page zoomed out so that it fits the view's width.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // 启用本地DOM storage
        webSettings.setDomStorageEnabled(true);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public void onRefresh() {
                // A pull always reloads the starting url, not the page currently shown.
                binding.webView.loadUrl(url);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            title = extras.getString("title");
        }
    }

    /**
     * 处理返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true keeps the activity open while a previous page exists.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            //返回上一页面
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initPresenterBinding() {
        // Same window styling as the other screens: a light status bar with status_bar_color.
        DateUtils.setLightStatusBar(this);
        DateUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
    }

    @Override
    public void initListeners() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void setContentLayout() {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
