/*
 * Privacy dialog listener that holds the welcome activity and its dialog and declares no methods
 * of its own.
 */
package app.create.richtext;

import com.cynovex.menstruation.activity.WelcomeActivity;

import app.privacy.PrivacyDialog;

public class WelcomeCallback implements PrivacyDialog.PrivacyDialogListener{
    public final WelcomeActivity activity;

    public final PrivacyDialog dialog;


    public WelcomeCallback(WelcomeActivity activity,PrivacyDialog dialog){
        this.activity=activity;
        this.dialog=dialog;
    }
}
