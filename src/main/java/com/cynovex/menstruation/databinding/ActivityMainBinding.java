/*
 * Gives typed access to the views of activity_main: a NoScrollViewPager and four tabs, each made
 * of a LinearLayout container, an ImageView and a TextView. inflate builds the layout and passes
 * its root to bind, which resolves all thirteen child views by id before constructing the binding,
 * so a returned binding has every field set. If any lookup fails, bind throws with the resource
 * name of the first missing view.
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
import com.cynovex.menstruation.weight.NoScrollViewPager;

/**
 * Binding for activity_main: the page pager above a bar of four tabs, each an icon over a label.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it as a plain View.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Tab views come in groups of three per tab, and the fields follow the alphabetical id names, so
   * fourth comes before second.
   */
  @NonNull
  public final ImageView firstTabIcon;

  @NonNull
  public final LinearLayout firstTabLayout;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final ImageView fourthTabIcon;

  @NonNull
  public final LinearLayout fourthTabLayout;

  @NonNull
  public final TextView fourthTabText;

  @NonNull
  public final ImageView secondTabIcon;

  @NonNull
  public final LinearLayout secondTabLayout;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final ImageView thirdTabIcon;

  @NonNull
  public final LinearLayout thirdTabLayout;

  @NonNull
  public final TextView thirdTabText;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Parameters follow the same first, fourth, second, third order as the fields, which a caller
   * passing them positionally must match.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstTabIcon,
      @NonNull LinearLayout firstTabLayout,
      @NonNull TextView firstTabText,
      @NonNull ImageView fourthTabIcon,
      @NonNull LinearLayout fourthTabLayout,
      @NonNull TextView fourthTabText,
      @NonNull ImageView secondTabIcon,
      @NonNull LinearLayout secondTabLayout,
      @NonNull TextView secondTabText,
      @NonNull ImageView thirdTabIcon,
      @NonNull LinearLayout thirdTabLayout,
      @NonNull TextView thirdTabText,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.firstTabIcon = firstTabIcon;
    this.firstTabLayout = firstTabLayout;
    this.firstTabText = firstTabText;
    this.fourthTabIcon = fourthTabIcon;
    this.fourthTabLayout = fourthTabLayout;
    this.fourthTabText = fourthTabText;
    this.secondTabIcon = secondTabIcon;
    this.secondTabLayout = secondTabLayout;
    this.secondTabText = secondTabText;
    this.thirdTabIcon = thirdTabIcon;
    this.thirdTabLayout = thirdTabLayout;
    this.thirdTabText = thirdTabText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching happens only through the addView call
    // below, after which bind still runs on the new root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view.
    int id;
    // Lookups run in the order below, so if both firstTabIcon and viewPager are missing, the error
    // names firstTabIcon.
    missingId: {
      id = R.id.firstTabIcon;
      ImageView firstTabIcon = rootView.findViewById(id);
      if (firstTabIcon == null) {
        break missingId;
      }

      id = R.id.firstTabLayout;
      LinearLayout firstTabLayout = rootView.findViewById(id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = R.id.firstTabText;
      TextView firstTabText = rootView.findViewById(id);
      if (firstTabText == null) {
        break missingId;
      }

      id = R.id.fourthTabIcon;
      ImageView fourthTabIcon = rootView.findViewById(id);
      if (fourthTabIcon == null) {
        break missingId;
      }

      id = R.id.fourthTabLayout;
      LinearLayout fourthTabLayout = rootView.findViewById(id);
      if (fourthTabLayout == null) {
        break missingId;
      }

      id = R.id.fourthTabText;
      TextView fourthTabText = rootView.findViewById(id);
      if (fourthTabText == null) {
        break missingId;
      }

      id = R.id.secondTabIcon;
      ImageView secondTabIcon = rootView.findViewById(id);
      if (secondTabIcon == null) {
        break missingId;
      }

      id = R.id.secondTabLayout;
      LinearLayout secondTabLayout = rootView.findViewById(id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.secondTabText;
      TextView secondTabText = rootView.findViewById(id);
      if (secondTabText == null) {
        break missingId;
      }

      id = R.id.thirdTabIcon;
      ImageView thirdTabIcon = rootView.findViewById(id);
      if (thirdTabIcon == null) {
        break missingId;
      }

      id = R.id.thirdTabLayout;
      LinearLayout thirdTabLayout = rootView.findViewById(id);
      if (thirdTabLayout == null) {
        break missingId;
      }

      id = R.id.thirdTabText;
      TextView thirdTabText = rootView.findViewById(id);
      if (thirdTabText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is looked up last; its absence is reported only after all twelve tab views were
      // found.
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires activity_main's root element to be one.
      return new ActivityMainBinding((LinearLayout) rootView, firstTabIcon, firstTabLayout,
          firstTabText, fourthTabIcon, fourthTabLayout, fourthTabText, secondTabIcon,
          secondTabLayout, secondTabText, thirdTabIcon, thirdTabLayout, thirdTabText, viewPager);
    }
    // getResourceName turns the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
