/*
 * Holds ready references to the views of one screen so code can use them as fields instead of
 * repeated lookups. Instances come only from the public constructor, which takes views the caller
 * has already found. There is no inflate or bind here, and getRoot hands back the outer
 * FrameLayout for use as the screen's content.
 */
package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAllHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final RecyclerView rvCurrent;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvHistorySub;

  /**
   * Each field is final and set exactly once here, so a binding keeps the views it was built with;
   * after the layout is inflated again, a new instance is needed.
   */
  public ActivityAllHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownload,
      @NonNull ImageView ivShare, @NonNull LinearLayout llMonth,
      @NonNull RecyclerView rvCurrent, @NonNull RecyclerView rvHistory,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvMonth,
      @NonNull TextView tvHistorySub, @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.llMonth = llMonth;
    this.rvCurrent = rvCurrent;
    this.rvHistory = rvHistory;
    this.scrollView = scrollView;
    this.tvMonth = tvMonth;
    this.tvHistorySub = tvHistorySub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
