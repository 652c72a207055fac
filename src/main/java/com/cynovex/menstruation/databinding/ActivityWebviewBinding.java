package com.cynovex.menstruation.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the web screen; the WebView sits inside swipeLayout so that the page can be pulled
 * to refresh.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView morebtn;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final WebView webview;

  /**
   * Stores the views without checking them; all of them must come from one inflated layout.
   */
  public ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar progressbar, @NonNull TextView morebtn,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.morebtn = morebtn;
    this.swipeLayout = swipeLayout;
    this.webview = webview;
  }

  /**
   * Returns the LinearLayout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
