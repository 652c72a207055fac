/*
 * Gives typed access to the two nested FrameLayouts of the activity_welcome layout. inflate builds
 * the tree and hands it to bind, which checks the single required child and returns a binding or
 * throws naming the missing id.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;

/**
 * Binding with a FrameLayout root and one FrameLayout child, secondLayout.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout secondLayout;

  public ActivityWelcomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout secondLayout) {
    this.rootView = rootView;
    this.secondLayout = secondLayout;
  }

  /**
   * Returns the outer FrameLayout, not secondLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.secondLayout;
      FrameLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing secondLayout is reported before a
      // non-FrameLayout root raises ClassCastException.
      return new ActivityWelcomeBinding((FrameLayout) rootView, secondLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
