/*
 * Gives typed access to the views of activity_setting. Unlike the other bindings here, it has a
 * single inflate method that both inflates the layout without a parent and looks up all nine
 * required views, so there is no bind for an existing view and no way to attach to a parent.
 * Snake-case ids map to camel-case fields, for example R.id.background_image1 to backgroundImage1.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;

/**
 * Binding for activity_setting: the back arrow, the option rows, the about and update rows and the
 * four theme tiles.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backgroundImage1;

  @NonNull
  public final ImageView backgroundImage2;

  @NonNull
  public final ImageView backgroundImage3;

  @NonNull
  public final ImageView backgroundImage4;

  @NonNull
  public final LinearLayout optionLayout1;

  @NonNull
  public final LinearLayout optionLayout2;

  @NonNull
  public final LinearLayout updateLayout;

  /**
   * Stores the views as given; only inflate checks that none is missing.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull ImageView backImage, @NonNull ImageView backgroundImage1,
      @NonNull ImageView backgroundImage2, @NonNull ImageView backgroundImage3,
      @NonNull ImageView backgroundImage4, @NonNull LinearLayout optionLayout1,
      @NonNull LinearLayout optionLayout2, @NonNull LinearLayout updateLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.backImage = backImage;
    this.backgroundImage1 = backgroundImage1;
    this.backgroundImage2 = backgroundImage2;
    this.backgroundImage3 = backgroundImage3;
    this.backgroundImage4 = backgroundImage4;
    this.optionLayout1 = optionLayout1;
    this.optionLayout2 = optionLayout2;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_setting without a parent and resolves every bound view.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given container layout params.
    View rootView = inflater.inflate(R.layout.activity_setting, null, false);
    // Tracks the id being looked up so the failure message can name it.
    int id;
    // Breaking out of this block at the first null lookup skips the return and reaches the throw.
    missingId: {
      id = R.id.about_layout;
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.background_image1;
      ImageView backgroundImage1 = rootView.findViewById(id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.background_image2;
      ImageView backgroundImage2 = rootView.findViewById(id);
      if (backgroundImage2 == null) {
        break missingId;
      }

      id = R.id.background_image3;
      ImageView backgroundImage3 = rootView.findViewById(id);
      if (backgroundImage3 == null) {
        break missingId;
      }

      id = R.id.background_image4;
      ImageView backgroundImage4 = rootView.findViewById(id);
      if (backgroundImage4 == null) {
        break missingId;
      }

      id = R.id.option_layout1;
      LinearLayout optionLayout1 = rootView.findViewById(id);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = R.id.option_layout2;
      LinearLayout optionLayout2 = rootView.findViewById(id);
      if (optionLayout2 == null) {
        break missingId;
      }

      // update_layout is checked last, so it is reported only when the eight views before it were
      // all found.
      id = R.id.update_layout;
      LinearLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutLayout, backImage,
          backgroundImage1, backgroundImage2, backgroundImage3, backgroundImage4, optionLayout1,
          optionLayout2, updateLayout);
    }
    // Converts the failed id to its resource name, so a missing back_image yields a message ending
    // in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
