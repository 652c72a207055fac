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
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView allHistoryTime1;

  /**
   * The views are stored as given, without null checks, so callers must pass views that already
   * exist in the inflated layout.
   */
  public ActivityAllHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull LinearLayout linearContainer,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView allHistoryTime1, @NonNull TextView allHistoryTitle) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.linearContainer = linearContainer;
    this.firstList = firstList;
    this.secondList = secondList;
    this.scrollView = scrollView;
    this.titleText = titleText;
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
