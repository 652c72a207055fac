/*
 * Dismisses the PromptDialog it was built with when its close icon is clicked; the dialog's
 * callback is not called.
 */
package ui.dialog;

import android.view.View;

public class PromptDialogCloseClickListener implements View.OnClickListener {

    public final PromptDialog dialog;

    public PromptDialogCloseClickListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
