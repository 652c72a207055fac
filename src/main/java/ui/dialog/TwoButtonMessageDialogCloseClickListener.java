/*
 * When the close icon is clicked, dismisses the TwoButtonMessageDialog it was built with; the
 * dialog's callback is not called.
 */
package ui.dialog;

import android.view.View;

public class TwoButtonMessageDialogCloseClickListener implements View.OnClickListener {

    public final TwoButtonMessageDialog dialog;

    public TwoButtonMessageDialogCloseClickListener(TwoButtonMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
