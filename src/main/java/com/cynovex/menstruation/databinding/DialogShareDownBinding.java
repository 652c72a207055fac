/*
 * Gives a dialog typed access to the views of the dialog_share_down layout. inflate builds the
 * tree and passes it to bind, or a caller binds an existing tree. bind checks four ids in order
 * and returns a binding with all fields set, or throws naming the first one missing.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;

/**
 * Dialog binding with a list of choices (listView), confirm (firstText) and cancel (secondText)
 * actions, and a prompt (thirdText).
 */
public final class DialogShareDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView thirdText;

  /**
   * The views are stored as passed; the listView still needs an adapter and a layout manager
   * from the caller.
   */
  public DialogShareDownBinding(@NonNull LinearLayout rootView, @NonNull TextView secondText,
      @NonNull TextView firstText, @NonNull RecyclerView listView, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.secondText = secondText;
    this.firstText = firstText;
    this.listView = listView;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; attaching is decided on the next
    // line.
    View root = inflater.inflate(R.layout.dialog_share_down, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null. The view joins parent before bind and
      // stays there if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.secondText;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type throws
      // ClassCastException only when all four views exist.
      return new DialogShareDownBinding((LinearLayout) rootView, secondText, firstText, listView,
          thirdText);
    }
    // Example: with listView absent but secondText and firstText present, id is R.id.listView and
    // the message ends in :id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
