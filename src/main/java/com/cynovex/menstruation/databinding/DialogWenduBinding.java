package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog binding where minute is a free-text EditText, so the caller must parse and check what is
 * entered.
 */
public final class DialogWenduBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText minute;

  @NonNull
  public final TextView ok;

  /**
   * Callers must pass views from one dialog layout.
   */
  public DialogWenduBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText minute, @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.minute = minute;
    this.ok = ok;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
