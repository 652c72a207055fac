/*
 * Handles a tap on the agree button: when the dialog has a listener, it records consent in
 * preferences, initialises the application, closes the dialog and lets the welcome activity
 * continue.
 */
package app.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.create.richtext.WelcomeCallback;

import com.cynovex.menstruation.MApplication;

/**
 * 同意隐私按钮监听
 */
public class PrivacyAgreeListener implements View.OnClickListener {

    public final PrivacyDialog dialog;

    public PrivacyAgreeListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PrivacyDialog.PrivacyDialogListener listener = dialog.listener;
        if (listener != null) {
            // The listener must be a WelcomeCallback or this cast throws; apply() writes the flag
            // asynchronously, so the dismiss and entry below do not wait for it.
            WelcomeCallback callback = (WelcomeCallback) listener;
            SharedPreferences.Editor editor = callback.activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
            editor.putBoolean("private_agree", true);
            editor.apply();
            MApplication.instance.init();
            callback.dialog.dismiss();
            callback.activity.markLockedAndEnter();
        }
    }
}
