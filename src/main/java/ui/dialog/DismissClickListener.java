/*
 * Closes the owning MessageDialog on click; MessageDialog attaches it to its close button.
 */
package ui.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DismissClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
