package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a TextView, with pop1 as a separate field.
 */
public final class DeletePopBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView pop1;

  /**
   * The root and pop1 are stored independently; the caller decides whether both refer to the same
   * TextView.
   */
  public DeletePopBinding(@NonNull TextView rootView, @NonNull TextView pop1) {
    this.rootView = rootView;
    this.pop1 = pop1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
