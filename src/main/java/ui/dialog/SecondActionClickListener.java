/*
 * Forwards a click to the dialog's onSecondAction and skips it when no action listener is set;
 * MessageDialog attaches it to the left button.
 */
package ui.dialog;

import android.view.View;

public class SecondActionClickListener implements View.OnClickListener {

    public final MessageDialog dialog;

    public SecondActionClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.actionListener != null) {
            dialog.actionListener.onSecondAction(dialog);
        }
    }
}
