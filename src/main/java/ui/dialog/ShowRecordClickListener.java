package ui.dialog;

import android.view.View;

import app.ui.callback.DaShiJiListener;

 /**
  * Switches the fragment to edit mode by showing the edit layout, hiding the normal and more
  * views, and putting the adapter into edit mode. The popup listener must be a DaShiJiListener.
  */
 public final class ShowRecordClickListener implements View.OnClickListener {
    public final ViewModePopupWindow holder;
    
    public ShowRecordClickListener
    (ViewModePopupWindow popup){holder=popup;}

        @Override
        public final void onClick(View v) {
            ViewModePopupWindow popup= holder;
            popup.dismiss();
            ((
            DaShiJiListener
            )popup.listener).fragment.binding.editLayout.setVisibility(View.VISIBLE);
            ((
            DaShiJiListener
            )popup.listener).fragment.binding.normalLayout.setVisibility(View.GONE);
            ((
            DaShiJiListener
            )popup.listener).fragment.binding.moreView.setVisibility(View.GONE);
            ((
            DaShiJiListener
            )popup.listener).fragment.listAdapter.setEditMode(true);

        }
    }
