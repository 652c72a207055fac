package com.cynovex.menstruation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog binding with a list of choices, ok and cancel actions, and a title.
 */
public final class DialogShareDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * The views are stored as passed; the recyclerView still needs an adapter and a layout manager
   * from the caller.
   */
  public DialogShareDownBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.recyclerView = recyclerView;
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
