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

/**
 * Binding for fragment_dashiji; inflate resolves every view, so a built instance holds only
 * non-null views.
 */
public final class FragmentDashijiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final SlideRecyclerView rcList;

  @NonNull
  public final RecyclerView rcListContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMore;

  /**
   * The root is passed twice: as rootView and as rootLayout, which inflate fills with the same
   * FrameLayout.
   */
  public FragmentDashijiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView add, @NonNull ImageView del, @NonNull ImageView left,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout lin4, @NonNull SlideRecyclerView rcList,
      @NonNull RecyclerView rcListContent, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvDel, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.add = add;
    this.del = del;
    this.left = left;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.rcList = rcList;
    this.rcListContent = rcListContent;
    this.tv1 = tv1;
    this.tvDel = tvDel;
    this.tvMore = tvMore;
  }

  /**
   * Returns the FrameLayout inflated from fragment_dashiji.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_dashiji and resolves all child views, failing fast if any id is absent.
   */
  @NonNull
  public static FragmentDashijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply the layout params without adding the
    // view yet; the view is added explicitly below.
    View rootView = inflater.inflate(R.layout.fragment_dashiji, parent, false);
    // When attachToParent is true, parent must not be null. The view is added before the lookups,
    // so it stays attached even if a lookup then throws.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      // findViewById searches the whole subtree, so each id must be unique in the layout or the
      // first match is taken.
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = rootView.findViewById(id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin4;
      LinearLayout lin4 = rootView.findViewById(id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.rcList;
      SlideRecyclerView rcList = rootView.findViewById(id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_list_content;
      RecyclerView rcListContent = rootView.findViewById(id);
      if (rcListContent == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Ids here mix camel case and snake case (rc_list_content), and each must match the layout
      // exactly.
      id = R.id.tvDel;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as rootLayout.
      return new FragmentDashijiBinding((FrameLayout) rootView, root, add, del, left, lin1, lin2,
          lin3, lin4, rcList, rcListContent, tv1, tv2, tvDel, tvMore);
    }
    // Only reached through a break, so id holds the first view that could not be found; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
