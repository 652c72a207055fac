package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.datepicker.PickerView;

/**
 * Dialog binding: a confirm action (firstText), a PickerView and a dismiss action (secondText).
 */
public final class DialogJianceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final PickerView picker;

  @NonNull
  public final TextView secondText;

  /**
   * All four views must come from the same dialog layout; they are stored without checks.
   */
  public DialogJianceBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull PickerView picker, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.picker = picker;
    this.secondText = secondText;
  }

  /**
   * Returns the LinearLayout root of the dialog.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
