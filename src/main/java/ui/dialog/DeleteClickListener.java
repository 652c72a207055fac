package ui.dialog;

import android.view.View;

    /**
     * Dismisses the popup before calling onDelete. The listener must not be null.
     */
    public final class DeleteClickListener implements View.OnClickListener {
        public final DeletePopupWindow owner;
        
        public DeleteClickListener
        (DeletePopupWindow popup){owner=popup;}

        @Override
        public final void onClick(View v) {
            DeletePopupWindow popup=owner;
            popup.dismiss();
        // onDelete runs only after dismiss, so the popup is already closed when the delete handler
        // runs.
        popup.listener.onDelete();
        }
    }
