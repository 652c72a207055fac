/*
 * Holds typed references to the views of the dialog_upgrade layout so callers reach them without
 * their own lookups. inflate builds the view tree with no parent and looks up each of the eight
 * TextViews by id, in a fixed order. Only when all eight are found does it pass them, with the
 * root, to the constructor. The first id that finds nothing is turned into its resource name and
 * thrown as a NullPointerException.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;

/**
 * Binding for dialog_upgrade: the label rows hold a prefix in the layout that the screen appends
 * its values to.
 */
public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  public DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView contentText, @NonNull TextView progressText, @NonNull TextView sizeText,
      @NonNull TextView startButton, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.progressText = progressText;
    this.sizeText = sizeText;
    this.startButton = startButton;
    this.timeText = timeText;
    this.titleText = titleText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_upgrade without a parent and resolves every bound view.
   */
  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no parent LayoutParams applied. The root must be a
    // LinearLayout, or the cast in the return below throws ClassCastException.
    View rootView = inflater.inflate(R.layout.dialog_upgrade, null, false);
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error path, and id
    // still holds the id that was being looked up.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new DialogUpgradeBinding((LinearLayout) rootView, cancelButton, contentText,
          progressText, sizeText, startButton, timeText, titleText, versionText);
    }
    // id is the first id that was missing. For example, if title_text is absent, the six earlier
    // lookups pass, version_text is never looked up, and the message names title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
