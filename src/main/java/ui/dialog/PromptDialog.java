/*
 * Message dialog with a title, up to two text buttons and an optional close icon, built over a
 * DialogContextWrapper so that its layout is inflated with auto-sized resources. The constructor
 * only stores settings. onCreate reads them on the first show, binds the views of
 * layout_native_prompt and wires the three click listeners. Left and right clicks are forwarded to
 * callback when it is set; the close icon dismisses the dialog.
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

public class PromptDialog extends Dialog {
    public PromptDialog(Context context, boolean cancelable, String titleText, String leftText, String rightText, boolean showCloseIcon) {
        super(new DialogContextWrapper(context), R.style.MessageDialogStyle);
        this.cancelable = cancelable;
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.showCloseIcon = showCloseIcon;
    }

    public TextView leftButton;
    public TextView rightButton;
    public ImageView closeIcon;
    public PromptActionCallback callback;

    /**
     * Only passed to setCanceledOnTouchOutside; cancelling with the back key keeps Dialog's own
     * setting.
     */
    public boolean cancelable = false;
    public boolean showCloseIcon = false;

    public String titleText;
    public String leftText;
    public String rightText;
    /**
     * Read only in onCreate, so a change must be made before the first show to take effect.
     */
    public int titleGravity = Gravity.LEFT;

    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_native_prompt);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the first element of ScreenUtils.getScreenSize; for 1080 that gives
        // 864 pixels after truncation to int.
        layoutParams.width = (int) (ScreenUtils.getScreenSize(getContext())[0] * 0.8f);
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(cancelable);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        titleView = findViewById(R.id.title);
        closeIcon = findViewById(R.id.close_bt);

        titleView.setText(titleText);
        titleView.setGravity(titleGravity);

        // A null or empty label hides that button with GONE, so it takes up no room.
        leftButton.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        leftButton.setText(leftText);
        rightButton.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        rightButton.setText(rightText);
        if (showCloseIcon) {
            closeIcon.setVisibility(View.VISIBLE);
        } else {
            closeIcon.setVisibility(View.GONE);
        }

        // The left and right listeners do not dismiss the dialog. Closing it after a choice is up
        // to the callback, which receives this dialog.
        leftButton.setOnClickListener(new PromptDialogLeftClickListener(this));
        rightButton.setOnClickListener(new PromptDialogRightClickListener(this));
        closeIcon.setOnClickListener(new PromptDialogCloseClickListener(this));
    }

    @Override
    public void show() {
        super.show();
    }

    public interface PromptActionCallback {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }
}
