/*
 * Forwards a click to the dialog's action listener as its third action, passing the dialog along;
 * without a listener, nothing happens.
 */
package ui.dialog;

import android.view.View;

public class ThirdActionClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public ThirdActionClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.actionListener != null) {
            dialog.actionListener.onThirdAction(dialog);
        }
    }
}
