package ui.dialog;

import android.view.View;

/**
 * Handles clicks on the right button of a MessageDialog2. Nothing happens when no callback is set.
 */
public class MessageDialogRightClickListener implements View.OnClickListener {

    public final MessageDialog2 dialog;

    public MessageDialogRightClickListener(MessageDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The callback is optional, so a missing one turns the click into a no-op.
        if (dialog.callback != null) {
            dialog.callback.onLeftClick(dialog);
        }
    }
}
