package ui.dialog;

import android.view.View;

/**
 * Handles clicks on the right button of a TwoButtonMessageDialog. Nothing happens when no callback
 * is set.
 */
public class TwoButtonMessageDialogRightClickListener implements View.OnClickListener {

    public final TwoButtonMessageDialog dialog;

    public TwoButtonMessageDialogRightClickListener(TwoButtonMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback is optional, so a missing one turns the click into a no-op.
        if (dialog.callback != null) {
            // The dialog is not dismissed here. The callback receives it so it can dismiss it
            // itself.
            dialog.callback.onRightClick(dialog);
        }
    }
}
