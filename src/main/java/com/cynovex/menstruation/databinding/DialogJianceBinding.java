/*
 * Groups a LinearLayout root with two TextViews and a PickerView so a dialog can use them as
 * fields. Only the public constructor builds it, from views the caller has already found. getRoot
 * returns the LinearLayout so it can be set as content.
 */
package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.datepicker.PickerView;

/**
 * Dialog binding: a confirm action (leftButton), a PickerView and a dismiss action (rightButton).
 */
public final class DialogJianceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final PickerView picker;

  @NonNull
  public final TextView rightButton;

  public DialogJianceBinding(@NonNull LinearLayout rootView, @NonNull TextView leftButton,
      @NonNull PickerView picker, @NonNull TextView rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.picker = picker;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
