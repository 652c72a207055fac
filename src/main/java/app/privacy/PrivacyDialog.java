/*
 * Builds the consent dialog, which a tap outside cannot close: it sizes the window, fills fixed
 * title and button texts, and turns two ranges of the privacy message into coloured tappable links
 * that open web pages. Both button listeners read this dialog's listener field, so that field has
 * to be set before either button is tapped.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynovex.menstruation.R;

import com.cynovex.menstruation.activity.WebViewActivity;

public class PrivacyDialog extends Dialog {

    public TextView title, message;

    public TextView agree, disagree;

    public PrivacyDialogListener listener;

    public PrivacyDialog(Context context) {
        super(context, R.style.NativeDialogStyle);
    }


    /**
     * Passes url and title as extras to WebViewActivity, started from the dialog's context; both
     * link spans call this.
     */
    public static void openWebPage(PrivacyDialog dialog, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(dialog.getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        dialog.getContext().startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_privacy);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 300 dp is converted with the system display metrics, so the width does not depend on the
        // dialog's own context.
        attributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, Resources.getSystem().getDisplayMetrics());
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);

        agree = findViewById(R.id.btn_agree);
        disagree = findViewById(R.id.btn_disagree);
        title = findViewById(R.id.title);
        message = findViewById(R.id.message);

        title.setText("隐私政策及服务协议概要");
        agree.setText("同意");
        disagree.setText("暂不使用");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getContext().getResources().getString(R.string.privacy_message));

        final ServiceAgreementSpan serviceAgreementSpan = new ServiceAgreementSpan(this);

        final PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        // The offsets 40 to 46 and 47 to 53 are fixed character positions in privacy_message; they
        // must still cover the two link texts if that string changes, and a string shorter than 53
        // characters makes setSpan throw.
        spannableStringBuilder.setSpan(serviceAgreementSpan, 40, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 47, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText(spannableStringBuilder);

        ForegroundColorSpan colorSpanOne = new ForegroundColorSpan(Color.parseColor("#6B8DFF"));
        ForegroundColorSpan colorSpanTwo = new ForegroundColorSpan(Color.parseColor("#6B8DFF"));
        spannableStringBuilder.setSpan(colorSpanOne, 40, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(colorSpanTwo, 47, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the clickable spans; the text is set again
        // afterwards so the colour spans added after the first setText are shown.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(spannableStringBuilder);
        // A transparent highlight hides the tap background on a link.
        message.setHighlightColor(getContext().getResources().getColor(R.color.transparent));

        agree.setOnClickListener(new PrivacyAgreeListener(this));
        disagree.setOnClickListener(new PrivacyDisagreeListener(this));
    }


    @Override
    public void show() {
        super.show();
    }

    public interface PrivacyDialogListener {
    }
}
