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

/**
 * Binding for the all-history screen; the root is a FrameLayout, and every stored view is
 * non-null.
 */
public final class ActivityAllHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView allHistoryAdd;

  @NonNull
  public final ImageView allHistoryBack;

  @NonNull
  public final ImageView allHistoryChange;

  @NonNull
  public final LinearLayout allHistoryLin;

  @NonNull
  public final RecyclerView allHistoryLiuxiang;

  @NonNull
  public final RecyclerView allHistoryRe;

  @NonNull
  public final NestedScrollView allHistoryScr;

  @NonNull
  public final TextView allHistoryTime1;

  /**
   * The views are stored as given, without null checks, so callers must pass views that already
   * exist in the inflated layout.
   */
  public ActivityAllHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView allHistoryAdd, @NonNull ImageView allHistoryBack,
      @NonNull ImageView allHistoryChange, @NonNull LinearLayout allHistoryLin,
      @NonNull RecyclerView allHistoryLiuxiang, @NonNull RecyclerView allHistoryRe,
      @NonNull NestedScrollView allHistoryScr, @NonNull TextView allHistorySum,
      @NonNull TextView allHistoryTime1, @NonNull TextView allHistoryTitle) {
    this.rootView = rootView;
    this.allHistoryAdd = allHistoryAdd;
    this.allHistoryBack = allHistoryBack;
    this.allHistoryChange = allHistoryChange;
    this.allHistoryLin = allHistoryLin;
    this.allHistoryLiuxiang = allHistoryLiuxiang;
    this.allHistoryRe = allHistoryRe;
    this.allHistoryScr = allHistoryScr;
    this.allHistoryTime1 = allHistoryTime1;
  }

  /**
   * Returns the FrameLayout passed to the constructor, typed as View so that it meets the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
