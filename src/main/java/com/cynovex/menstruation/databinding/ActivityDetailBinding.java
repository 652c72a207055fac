/*
 * Gives an activity typed access to the views of the activity_detail layout. Callers either use
 * inflate, which builds the tree and hands it to bind, or call bind on a tree they already have.
 * bind finds each child by id and throws when one is absent, so a binding returned by bind has no
 * null fields.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.weight.xrichtext.RichTextView;

/**
 * Binding for the detail screen with a LinearLayout root (also held as rootLayout); richTextView
 * is the RichTextView that shows the body text.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final RichTextView richTextView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ImageView backButton, @NonNull ImageView editButton, @NonNull ImageView menuButton,
      @NonNull TextView tvType, @NonNull RichTextView richTextView,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.editButton = editButton;
    this.menuButton = menuButton;
    this.tvType = tvType;
    this.richTextView = richTextView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException. The view is added before bind runs, so it stays in parent if bind
      // then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a layout whose root is not a LinearLayout fails with
      // ClassCastException instead of the missing-id message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.richTextView;
      RichTextView richTextView = rootView.findViewById(id);
      if (richTextView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDetailBinding((LinearLayout) rootView, rootLayout, backButton, editButton,
          menuButton, tvType, richTextView, tvTime, tvTitle);
    }
    // id still holds the id tried last. Example: if tvType is absent, id is R.id.tvType and
    // getResourceName gives a name ending in :id/tvType. Only that view is reported, even if
    // tvTime is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
