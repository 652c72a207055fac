package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a TextView, with deleteText as a separate field.
 */
public final class DeletePopBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView deleteText;

  /**
   * The root and deleteText are stored independently; the caller decides whether both refer to the
   * same TextView.
   */
  public DeletePopBinding(@NonNull TextView rootView, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
