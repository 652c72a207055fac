/*
 * Handles the disagree button: it shows a toast through the welcome activity and leaves the dialog
 * open; with no listener nothing happens, and the listener must be a WelcomeCallback.
 */
package app.privacy;

import android.view.View;

import app.create.richtext.WelcomeCallback;

import app.lib.common.util.DateUtils;

/**
 * 不同意按钮监听
 */
public class PrivacyDisagreeListener implements View.OnClickListener {

    public final PrivacyDialog dialog;

    public PrivacyDisagreeListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PrivacyDialog.PrivacyDialogListener listener = dialog.listener;
        if (listener != null) {
            DateUtils.showToast(((WelcomeCallback) listener).activity, "同意后可继续使用");
        }
    }
}
