/*
 * Runs when the category popup closes: calls the activity's startAnimation, then hides the
 * keyboard.
 */
package app.create.richtext;

import android.widget.PopupWindow;

public final class TypePopupDismissListener implements PopupWindow.OnDismissListener{
    public final TypePickerClickListener owner;

    public TypePopupDismissListener(TypePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.activity.startAnimation();
        owner.activity.hideKeyboard();
    }
}
