package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the search screen: one input field, a history list and a result list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editSearchList;

  @NonNull
  public final ImageView imgSearchBack;

  @NonNull
  public final RecyclerView rcSearchHis;

  @NonNull
  public final RecyclerView rcSearchResult;

  @NonNull
  public final TextView tvSearchClear;

  /**
   * Each kept view is stored as passed; the caller must have resolved all of them from the same
   * layout.
   */
  public ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull EditText editSearchList,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgSearchBack,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rcSearchHis,
      @NonNull RecyclerView rcSearchResult, @NonNull TextView tvSearchClear) {
    this.rootView = rootView;
    this.editSearchList = editSearchList;
    this.imgSearchBack = imgSearchBack;
    this.rcSearchHis = rcSearchHis;
    this.rcSearchResult = rcSearchResult;
    this.tvSearchClear = tvSearchClear;
  }

  /**
   * Returns the FrameLayout root given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
