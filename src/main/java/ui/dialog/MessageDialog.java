package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovex.menstruation.R;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * A message dialog whose text views double as actions: the detail view fires the first action, the
 * footer fires the third, and the close button dismisses.
 */
public class MessageDialog extends Dialog {
    public TextView messageView;
    public TextView footerView;
    public TextView titleView;
    public ImageView closeButton;
    public String titleText;
    public String footerText;
    public String messageText;
    public String detailText;

    public boolean cancelOnTouchOutside = false;
    public boolean showCloseButton = false;
    public int titleGravity = Gravity.LEFT;

    public interface DialogActionListener {
        void onFirstAction(Dialog dialog);

        void onSecondAction(Dialog dialog);

        void onThirdAction(Dialog dialog);
    }

    public MessageDialog.DialogActionListener actionListener;
    public TextView detailView;

    /**
     * The first argument goes to detailText and the second to footerText, not to buttons named
     * after them.
     */
    public MessageDialog(Context context, boolean cancelOnTouchOutside, String title, String message, String first, String second, boolean showCancel) {

        // The context is wrapped in a PopupContextWrapper before the dialog is built with its
        // theme.
        super(new PopupContextWrapper(context), R.style.NativeDialogStyle);
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.titleText = title;
        this.messageText = message;
        this.footerText = second;
        this.detailText = first;
        this.showCloseButton = showCancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme_native_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is set to 80% of the screen width. On a 1080 px wide screen that is 864 px.
        params.width = (int) (ScreenUtils.getScreenSize(getContext())[0] * 0.8F);
        window.setAttributes(params);
        setCanceledOnTouchOutside(cancelOnTouchOutside);

        messageView = findViewById(R.id.dialog_left_text);
        detailView = findViewById(R.id.dialog_right_text);
        footerView = findViewById(R.id.dialog_middle_text);
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.dialog_close);

        titleView.setText(titleText);
        titleView.setGravity(titleGravity);

        // An empty or null text hides its view entirely instead of leaving a blank row.
        messageView.setVisibility(TextUtils.isEmpty(messageText) ? View.GONE : View.VISIBLE);
        messageView.setText(messageText);
        detailView.setVisibility(TextUtils.isEmpty(detailText) ? View.GONE : View.VISIBLE);
        detailView.setText(detailText);
        footerView.setVisibility(TextUtils.isEmpty(footerText) ? View.GONE : View.VISIBLE);
        footerView.setText(footerText);
        if (showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        messageView.setOnClickListener(new SimpleDialogNegativeClickListener(this));
        detailView.setOnClickListener(new FirstActionClickListener(this));
        footerView.setOnClickListener(new SecondActionClickListener(this));
        closeButton.setOnClickListener(new DismissClickListener(this));
    }


    @Override
    public void show() {
        super.show();
    }
}
