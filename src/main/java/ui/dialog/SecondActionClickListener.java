package ui.dialog;

import android.view.View;

public class SecondActionClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public SecondActionClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This listener calls onThirdAction, not onSecondAction.
        if (dialog.actionListener != null) {
            dialog.actionListener.onThirdAction(dialog);
        }
    }
}
