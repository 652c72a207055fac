/*
 * Gives a dialog typed access to the views of the dialog_wendu layout. Its only factory inflates
 * the tree with no parent and checks four ids in order. It returns a binding, or throws naming the
 * first id missing. Wrapping an already inflated tree means calling the constructor with views
 * found by hand.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;

/**
 * Dialog binding where inputText is a free-text EditText, so the caller must parse and check what is
 * entered.
 */
public final class DialogWenduBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView titleText;

  public DialogWenduBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmText,
      @NonNull EditText inputText, @NonNull TextView titleText, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.inputText = inputText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_wendu; titleText is the confirm button and confirmText the cancel one.
   */
  @NonNull
  public static DialogWenduBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from the root's layout_ attributes, and nothing is
    // attached.
    View rootView = inflater.inflate(R.layout.dialog_wendu, null, false);
    int id;
    missingId: {
      id = R.id.confirmText;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = rootView.findViewById(id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when the three earlier views are present.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all four views are found.
      return new DialogWenduBinding((LinearLayout) rootView, confirmText, inputText, titleText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
