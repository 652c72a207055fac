package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.datepicker.PickerView;

/**
 * Dialog binding: a title, a cancel action and a PickerView field named minute.
 */
public final class DialogJianceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final PickerView minute;

  @NonNull
  public final TextView title;

  /**
   * All four views must come from the same dialog layout; they are stored without checks.
   */
  public DialogJianceBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull PickerView minute, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.minute = minute;
    this.title = title;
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
