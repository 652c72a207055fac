/*
 * Gives typed access to the views of fragment_cejing: the root LinearLayout, a CalendarLayout, six
 * TextViews and a nested LinearLayout. inflate creates the tree and adds it to the given parent
 * when asked. It then finds each view by id in a fixed order and builds the binding only when
 * every one is present. The first missing id aborts with a NullPointerException naming that
 * resource. The fields are final, so a binding keeps referring to the views of the one inflation
 * that made it.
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
import com.cynovex.menstruation.necer.calendar.CalendarLayout;

/**
 * Binding for fragment_cejing, the period tab: month header, calendar, the checked day's
 * temperature row and the period start/end buttons.
 */
public final class FragmentCejingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarView;

  @NonNull
  public final TextView endButton;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final TextView temperatureText;

  public FragmentCejingBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarView, @NonNull TextView endButton,
      @NonNull TextView monthText, @NonNull TextView nextButton, @NonNull TextView previousButton,
      @NonNull TextView startButton, @NonNull LinearLayout temperatureLayout,
      @NonNull TextView temperatureText) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.endButton = endButton;
    this.monthText = monthText;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.startButton = startButton;
    this.temperatureLayout = temperatureLayout;
    this.temperatureText = temperatureText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCejingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply the root's LayoutParams
    // without adding the root yet, so attaching is done separately below.
    View rootView = inflater.inflate(R.layout.fragment_cejing, parent, false);
    // parent is Nullable, so passing true with a null parent throws here before any lookup. If a
    // later lookup fails, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // A failed lookup breaks out of this labelled block with id still naming the view that was not
    // found.
    missingId: {
      // findViewById's generic result is cast on assignment, so a view of another type under this
      // id throws ClassCastException instead of reaching the null check.
      id = R.id.calendarView;
      CalendarLayout calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.endButton;
      TextView endButton = rootView.findViewById(id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      TextView previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.temperatureLayout;
      LinearLayout temperatureLayout = rootView.findViewById(id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      TextView temperatureText = rootView.findViewById(id);
      if (temperatureText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here even
      // though all children were found.
      return new FragmentCejingBinding((LinearLayout) rootView, calendarView, endButton,
          monthText, nextButton, previousButton, startButton, temperatureLayout, temperatureText);
    }
    // id is the first missing one, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
