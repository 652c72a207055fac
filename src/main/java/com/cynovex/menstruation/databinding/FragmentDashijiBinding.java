/*
 * Gives a fragment typed access to the views of the fragment_dashiji layout. The single inflate
 * method builds the tree, optionally adds it to parent, then finds thirteen children by id in a
 * fixed order. It returns a binding only when all of them are present, and otherwise throws naming
 * the first missing id. There is no bind, so wrapping a tree inflated elsewhere means calling the
 * constructor with views found by hand. getRoot returns the outer FrameLayout.
 */
package com.cynovex.menstruation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.weight.SlideRecyclerView;

public final class FragmentDashijiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final SlideRecyclerView slideList;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * All stored fields are final and set once, so the binding keeps the views it was given for its
   * whole life.
   */
  public FragmentDashijiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout thirdLayout,
      @NonNull LinearLayout fourthLayout, @NonNull SlideRecyclerView slideList,
      @NonNull RecyclerView listView, @NonNull TextView firstText, @NonNull TextView tv2,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.slideList = slideList;
    this.listView = listView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form is offered; pass a null parent with attachToParent false when no
   * container exists.
   */
  @NonNull
  public static FragmentDashijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only supplies layout params for the root.
    View rootView = inflater.inflate(R.layout.fragment_dashiji, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The view is added before any lookup, so if
      // a child is then missing, it remains in parent while the exception propagates.
      parent.addView(rootView);
    }
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The cast runs before the first lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing id can be reported.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.firstImage;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.slideList;
      // findViewById casts to the declared type, so a view with this id that is not a
      // SlideRecyclerView throws ClassCastException here instead of taking the missing-id path.
      SlideRecyclerView slideList = rootView.findViewById(id);
      if (slideList == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      // tv2 is a required lookup like the others, so removing it from the layout makes inflate
      // throw.
      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Each id must match the layout exactly.
      id = R.id.secondText;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      return new FragmentDashijiBinding((FrameLayout) rootView, root, firstImage, secondImage,
          thirdImage, firstLayout, secondLayout, thirdLayout, fourthLayout, slideList, listView,
          firstText, tv2, secondText, thirdText);
    }
    // Example: if tv2 is absent while every earlier view exists, id is R.id.tv2 and the message
    // ends in :id/tv2; the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
