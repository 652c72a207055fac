package app.ui.callback;

import android.content.DialogInterface;

/**
 * A shared listener for dialog buttons that need no action of their own.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Intentionally does nothing; the dialog closes on its own.
    }
}
