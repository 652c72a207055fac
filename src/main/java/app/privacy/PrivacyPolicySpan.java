/*
 * Clickable span for the second linked range of the dialog message; a tap opens the privacy policy
 * page through PrivacyDialog.openWebPage.
 */
package app.privacy;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 隐私政策
 */
public class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyDialog dialog;

    public PrivacyPolicySpan(PrivacyDialog privacyDialog) {
        this.dialog = privacyDialog;
    }

    @Override
    public void onClick(View widget) {
        PrivacyDialog.openWebPage(this.dialog, "https://docs.example/private.html", "隐私协议");
    }

}
