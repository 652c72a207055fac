/*
 * Message dialog with a title, up to two text buttons and an optional close icon, inflated from
 * layout_theme_native_dialog2 over a ScaledContextWrapper. The constructor only stores settings,
 * and onCreate applies them on the first show. Left and right clicks reach callback through
 * TwoButtonMessageDialogLeftClickListener and TwoButtonMessageDialogRightClickListener, each doing
 * nothing when callback is null. The close icon dismisses the dialog.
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

public class TwoButtonMessageDialog extends Dialog {
    public TwoButtonMessageDialog(Context context, boolean cancelable, String titleText, String leftText, String rightText, boolean showCloseIcon) {
        super(new ScaledContextWrapper(context), R.style.MessageDialogStyle);
        this.cancelable = cancelable;
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.showCloseIcon = showCloseIcon;
    }

    public TextView leftButton;
    public TextView rightButton;
    public ImageView closeIcon;
    public DialogActionCallback callback;

    /**
     * Controls only whether a touch outside the window cancels the dialog; the back-key setting is
     * left to Dialog.
     */
    public boolean cancelable = false;
    public boolean showCloseIcon = false;

    public String titleText;
    public String leftText;
    public String rightText;
    /**
     * Applied in onCreate, so it must be set before the first show.
     */
    public int titleGravity = Gravity.LEFT;

    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_theme_native_dialog2);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the first element of getScreenSize, truncated: 720 gives 576 pixels.
        layoutParams.width = (int) (ScreenUtils.getScreenSize(getContext())[0] * 0.8f);
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(cancelable);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        titleView = findViewById(R.id.title);
        closeIcon = findViewById(R.id.close_bt);

        titleView.setText(titleText);
        titleView.setGravity(titleGravity);

        // Null or empty text hides that button entirely, so a dialog built with one label shows a
        // single button.
        leftButton.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        leftButton.setText(leftText);
        rightButton.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        rightButton.setText(rightText);
        if (showCloseIcon) {
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            closeIcon.setVisibility(View.GONE);
        }

        // Neither button listener dismisses the dialog; the callback gets the dialog and decides
        // whether to close it.
        leftButton.setOnClickListener(new TwoButtonMessageDialogLeftClickListener(this));
        rightButton.setOnClickListener(new TwoButtonMessageDialogRightClickListener(this));
        closeIcon.setOnClickListener(new TwoButtonMessageDialogCloseClickListener(this));
    }

    @Override
    public void show() {
        super.show();
    }

    public interface DialogActionCallback {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }
}
