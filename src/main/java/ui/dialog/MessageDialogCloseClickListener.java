package ui.dialog;

import android.view.View;

/**
 * Closes the dialog from its close icon without notifying any callback.
 */
public class MessageDialogCloseClickListener implements View.OnClickListener {

    public final MessageDialog2 dialog;

    public MessageDialogCloseClickListener(MessageDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
