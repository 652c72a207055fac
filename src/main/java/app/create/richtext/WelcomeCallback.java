package app.create.richtext;

import com.cynovex.menstruation.activity.WelcomeActivity;

import app.privacy.PrivacyDialog;

/**
 * Privacy dialog listener that keeps the activity and dialog and overrides nothing.
 */
public class WelcomeCallback implements PrivacyDialog.PrivacyDialogListener{
    public final WelcomeActivity activity;

    public final PrivacyDialog presenter;


    public WelcomeCallback(WelcomeActivity activity,PrivacyDialog presenter){
        this.activity=activity;
        this.presenter=presenter;
    }
}
