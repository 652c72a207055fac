/*
 * Gives typed access to the views of fragment_taidong. inflate only builds the tree and attaches
 * it when asked, then delegates to bind, which can also be called on a root inflated by other
 * code. bind looks up fifteen child views by id in a fixed order and builds the binding only when
 * every one is present. Otherwise it throws a NullPointerException naming the first id that found
 * nothing. The root FrameLayout fills two fields.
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
import com.cynovex.menstruation.necer.calendar.CalendarLayout;

/**
 * Binding for fragment_taidong: the week calendar with its month title, the counting panel and
 * the selected day's session list. rootLayout is the root FrameLayout itself.
 */
public final class FragmentTaidongBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CalendarLayout calendar;

  @NonNull
  public final TextView countButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView durationSetting;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind makes no lookup for this field, so it can never trigger the missing-view error.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView stopButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView todayMark;

  public FragmentTaidongBinding(@NonNull FrameLayout rootView, @NonNull CalendarLayout calendar,
      @NonNull TextView countButton, @NonNull TextView countText, @NonNull TextView durationSetting,
      @NonNull LinearLayout emptyView, @NonNull TextView historyButton, @NonNull TextView monthText,
      @NonNull ImageView nextButton, @NonNull ImageView previousButton,
      @NonNull TextView recordTitle, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull TextView stopButton, @NonNull TextView timeText,
      @NonNull TextView tipText, @NonNull TextView todayMark) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.countButton = countButton;
    this.countText = countText;
    this.durationSetting = durationSetting;
    this.emptyView = emptyView;
    this.historyButton = historyButton;
    this.monthText = monthText;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.recordTitle = recordTitle;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.stopButton = stopButton;
    this.timeText = timeText;
    this.tipText = tipText;
    this.todayMark = todayMark;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaidongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams here, but attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_taidong, parent, false);
    if (attachToParent) {
      // This runs before bind, so a missing view still leaves the root attached to parent. A null
      // parent with true throws here.
      parent.addView(root);
    }
    // All lookups and the missing-view error live in bind, which keeps them shared by both entry
    // points.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout containing all fifteen ids; otherwise a lookup or the final
   * casts fail.
   */
  @NonNull
  public static FragmentTaidongBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still naming the missing view.
    missingId: {
      id = R.id.calendar;
      CalendarLayout calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.countButton;
      TextView countButton = rootView.findViewById(id);
      if (countButton == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.durationSetting;
      TextView durationSetting = rootView.findViewById(id);
      if (durationSetting == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.historyButton;
      TextView historyButton = rootView.findViewById(id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      // Unlike the TextView buttons in the other bindings, nextButton and previousButton are
      // ImageViews. Any other view type under these ids throws ClassCastException on assignment.
      id = R.id.nextButton;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.recordTitle;
      TextView recordTitle = rootView.findViewById(id);
      if (recordTitle == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Its adapter and layout manager are left to the
      // caller.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stopButton;
      TextView stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.todayMark;
      TextView todayMark = rootView.findViewById(id);
      if (todayMark == null) {
        break missingId;
      }

      // The same root is cast twice and passed as both rootView and rootLayout.
      return new FragmentTaidongBinding((FrameLayout) rootView, calendar, countButton, countText,
          durationSetting, emptyView, historyButton, monthText, nextButton, previousButton,
          recordTitle, recyclerView, (FrameLayout) rootView, stopButton, timeText, tipText,
          todayMark);
    }
    // id is the first missing view. For example, if tipText is absent, thirteen lookups have
    // passed, todayMark is never checked, and the message names tipText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
