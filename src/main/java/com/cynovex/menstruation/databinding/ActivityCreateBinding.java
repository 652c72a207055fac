/*
 * Gives typed access to the views of the activity_create layout. inflate builds the view tree and
 * passes its root to bind, which finds each required view by id and only then calls the
 * constructor, so every field of a returned binding is set. A missing view stops the lookup at the
 * first failure and throws with that view's resource name.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.weight.xrichtext.RichTextEditor;

/**
 * Binding for the note editor: title field, type row (typeLayout holding the typeButton with
 * typeText), the rich text editor and its tool buttons.
 */
public final class ActivityCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView imageButton;

  @NonNull
  public final TextView indentButton;

  @NonNull
  public final RichTextEditor richTextEditor;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final LinearLayout typeButton;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeText;

  public ActivityCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText etTitle, @NonNull TextView imageButton, @NonNull TextView indentButton,
      @NonNull RichTextEditor richTextEditor, @NonNull TextView saveButton,
      @NonNull TextView tvPageTitle, @NonNull LinearLayout typeButton,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.etTitle = etTitle;
    this.imageButton = imageButton;
    this.indentButton = indentButton;
    this.richTextEditor = richTextEditor;
    this.saveButton = saveButton;
    this.tvPageTitle = tvPageTitle;
    this.typeButton = typeButton;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done once below.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a parent, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up, so after a break it names the view that was
    // not found.
    int id;
    // Leaving this labeled block early skips the return and falls through to the exception below.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.imageButton;
      TextView imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.indentButton;
      TextView indentButton = rootView.findViewById(id);
      if (indentButton == null) {
        break missingId;
      }

      id = R.id.richTextEditor;
      RichTextEditor richTextEditor = rootView.findViewById(id);
      if (richTextEditor == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.typeButton;
      LinearLayout typeButton = rootView.findViewById(id);
      if (typeButton == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateBinding((LinearLayout) rootView, backButton, etTitle, imageButton,
          indentButton, richTextEditor, saveButton, tvPageTitle, typeButton, typeLayout, typeText);
    }
    // Turns the failed numeric id into its resource name for the message, so a missing typeText is
    // reported by its name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
