package ui.dialog;

import android.view.View;

import app.ui.callback.DaShiJiListener;

 /**
  * Switches the fragment to edit mode by showing the two edit bars, hiding the create button, and
  * putting the adapter into edit mode. The popup listener must be a DaShiJiListener.
  */
 public final class BatchDeleteClickListener implements View.OnClickListener {
    public final ViewModePopupWindow holder;
    
    public BatchDeleteClickListener
    (ViewModePopupWindow popup){holder=popup;}

        @Override
        public final void onClick(View v) {
            ViewModePopupWindow popup= holder;
            // The popup closes first. Every step below casts the listener again, so a listener of
            // another type fails at the first cast, after dismissal.
            popup.dismiss();
            ((
            DaShiJiListener
            )popup.listener).fragment.binding.firstLayout.setVisibility(View.VISIBLE);
            ((
            DaShiJiListener
            )popup.listener).fragment.binding.thirdLayout.setVisibility(View.VISIBLE);
            ((
            DaShiJiListener
            )popup.listener).fragment.binding.firstImage.setVisibility(View.GONE);
            ((
            DaShiJiListener
            )popup.listener).fragment.listAdapter.setEditable(true);

        }
    }
