package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a FrameLayout root and one FrameLayout child, loflox.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loflox;

  public ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loflox) {
    this.rootView = rootView;
    this.loflox = loflox;
  }

  /**
   * Returns the outer FrameLayout, not loflox.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
