/*
 * A reusable confirmation dialog. The constructor only stores texts and flags, while onCreate
 * inflates the layout, sizes the window, hides buttons whose text is empty and attaches the click
 * listeners. Clicks reach actionListener through small listener classes that read it at click
 * time, so it may be assigned at any point before a click.
 */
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
 * A dialog with a title and three text buttons: the right button fires the first action, the left
 * button the second, the middle button the third, and the close button dismisses.
 */
public class MessageDialog extends Dialog {
    /**
     * These view references stay null until onCreate runs.
     */
    public TextView leftButton;
    public TextView middleButton;
    public TextView titleView;
    public ImageView closeButton;
    public String titleText;
    public String middleText;
    public String leftText;
    public String rightText;

    /**
     * Read only in onCreate, so these flags, titleGravity and the texts must be set before the
     * dialog is first shown.
     */
    public boolean cancelOnTouchOutside = false;
    public boolean showCloseButton = false;
    public int titleGravity = Gravity.LEFT;

    public interface DialogActionListener {
        void onFirstAction(Dialog dialog);

        void onSecondAction(Dialog dialog);

        void onThirdAction(Dialog dialog);
    }

    /**
     * May stay null; the action click listeners check it and ignore the click.
     */
    public MessageDialog.DialogActionListener actionListener;
    public TextView rightButton;

    /**
     * The button texts are given in the order left, right, middle.
     */
    public MessageDialog(Context context, boolean cancelOnTouchOutside, String title, String leftText, String rightText, String middleText, boolean showCloseButton) {

        // The dialog is built on a wrapped context rather than on the one passed in.
        super(new PopupContextWrapper(context), R.style.NativeDialogStyle);
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.titleText = title;
        this.leftText = leftText;
        this.middleText = middleText;
        this.rightText = rightText;
        this.showCloseButton = showCloseButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme_native_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen width; for example, a screen 1080 px wide gives 864 px.
        params.width = (int) (ScreenUtils.getScreenSize(getContext())[0] * 0.8F);
        window.setAttributes(params);
        setCanceledOnTouchOutside(cancelOnTouchOutside);

        leftButton = findViewById(R.id.dialog_left_text);
        rightButton = findViewById(R.id.dialog_right_text);
        middleButton = findViewById(R.id.dialog_middle_text);
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.dialog_close);

        titleView.setText(titleText);
        titleView.setGravity(titleGravity);

        // A null or empty text hides its button, so passing null for middleText gives a dialog
        // with two buttons.
        leftButton.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        leftButton.setText(leftText);
        rightButton.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        rightButton.setText(rightText);
        middleButton.setVisibility(TextUtils.isEmpty(middleText) ? View.GONE : View.VISIBLE);
        middleButton.setText(middleText);
        if (showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        leftButton.setOnClickListener(new SecondActionClickListener(this));
        rightButton.setOnClickListener(new FirstActionClickListener(this));
        middleButton.setOnClickListener(new ThirdActionClickListener(this));
        closeButton.setOnClickListener(new DismissClickListener(this));
    }


    /**
     * Only delegates to Dialog.show, which runs onCreate the first time the dialog is shown.
     */
    @Override
    public void show() {
        super.show();
    }
}
