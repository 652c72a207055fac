/*
 * Gives typed access to the views of fragment_mine: the root LinearLayout, four LinearLayout rows
 * and one TextView. inflate creates the tree, optionally adds it to the parent, and resolves the
 * five ids in a fixed order. It builds the binding only when all five are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;

/**
 * Binding for fragment_mine: the version label and the four clickable rows.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final TextView versionText;

  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clearCacheLayout,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout serviceLayout,
      @NonNull LinearLayout upgradeLayout, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.clearCacheLayout = clearCacheLayout;
    this.privacyLayout = privacyLayout;
    this.serviceLayout = serviceLayout;
    this.upgradeLayout = upgradeLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_mine and resolves every bound view, failing fast if any id is absent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attaching, if requested, happens next.
    View rootView = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A null parent with true throws here. The root stays attached even if a later lookup fails.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Every null result breaks to the error path below, keeping the failing id.
    missingId: {
      id = R.id.clear_cache_layout;
      LinearLayout clearCacheLayout = rootView.findViewById(id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceLayout = rootView.findViewById(id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.upgrade_layout;
      LinearLayout upgradeLayout = rootView.findViewById(id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, clearCacheLayout, privacyLayout,
          serviceLayout, upgradeLayout, versionText);
    }
    // For example, if privacy_layout is missing, clear_cache_layout has already passed, the last
    // three ids are not looked up, and the message names privacy_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
