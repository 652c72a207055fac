/*
 * Clickable span for the first linked range of the dialog message; a tap opens the service
 * agreement page through PrivacyDialog.openWebPage.
 */
package app.privacy;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 服务协议
 */
public class ServiceAgreementSpan extends ClickableSpan {

    public final PrivacyDialog dialog;

    public ServiceAgreementSpan(PrivacyDialog privacyDialog) {
        this.dialog = privacyDialog;
    }

    @Override
    public void onClick(View widget) {
        PrivacyDialog.openWebPage(this.dialog, "https://docs.example/service.html", "服务协议");
    }

}
