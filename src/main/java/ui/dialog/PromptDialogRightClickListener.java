/*
 * Forwards a right-button click to the PromptDialog's callback, passing the dialog. Does nothing
 * when no callback is set and never dismisses.
 */
package ui.dialog;

import android.view.View;

public class PromptDialogRightClickListener implements View.OnClickListener {

    public final PromptDialog dialog;

    public PromptDialogRightClickListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onRightClick(dialog);
        }
    }
}
