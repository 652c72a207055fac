/*
 * Forwards a click to the dialog's onFirstAction and does nothing when no action listener is set;
 * MessageDialog attaches it to the right button.
 */
package ui.dialog;

import android.view.View;

public class FirstActionClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public FirstActionClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.actionListener != null) {
            dialog.actionListener.onFirstAction(dialog);
        }
    }
}
