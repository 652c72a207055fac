package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.weight.xrichtext.RichTextView;

/**
 * Binding for the detail screen with a LinearLayout root; detailShowContent is the RichTextView
 * that shows the body text.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView detailBack;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final ImageView detailPoint;

  @NonNull
  public final TextView detailShow;

  @NonNull
  public final RichTextView detailShowContent;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailTitle;

  /**
   * Callers must supply views from one inflated hierarchy whose root is rootView; no null checks
   * are done here.
   */
  public ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailAll,
      @NonNull ImageView detailBack, @NonNull ImageView detailImg, @NonNull ImageView detailPoint,
      @NonNull TextView detailShow, @NonNull RichTextView detailShowContent,
      @NonNull TextView detailTime, @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.detailBack = detailBack;
    this.detailImg = detailImg;
    this.detailPoint = detailPoint;
    this.detailShow = detailShow;
    this.detailShowContent = detailShowContent;
    this.detailTime = detailTime;
    this.detailTitle = detailTitle;
  }

  /**
   * Returns the constructor's LinearLayout, for use as the content view of the screen.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
