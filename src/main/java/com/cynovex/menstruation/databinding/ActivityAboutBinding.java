/*
 * Holds the views of the about screen, a FrameLayout root plus a back image and three text views,
 * and returns the root through getRoot. It only stores what its constructor is given and does no
 * inflation or lookup of its own.
 */
package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_about; AboutActivity looks the views up itself and passes them in.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView infoText;

  public ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView privacyText, @NonNull TextView serviceText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.privacyText = privacyText;
    this.serviceText = serviceText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
