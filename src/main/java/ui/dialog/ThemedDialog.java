/*
 * Dialog that only passes its context and theme resource through to the base Dialog constructor.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {

    public ThemedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
