/*
 * Shows the category popup under the type row, seeded with the note's current type, or an empty
 * string when it has none. Picking a category closes the popup, stores it on the note and shows it
 * in the type text.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.CreateActivity;

import app.lib.common.util.DateUtils;
import ui.dialog.CategoryPopupWindow;

public class TypePickerClickListener implements View.OnClickListener {
    public final CreateActivity activity;

    public TypePickerClickListener(CreateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // A new popup is built on each click and kept on the activity so the listener can dismiss
        // it.
        activity.categoryPopup = new CategoryPopupWindow(this.activity, activity.note.getType() == null ? "" : activity.note.getType(), new CategoryPopupWindow.CategoryListener() {
            public void onCategorySelected(String value) {
                activity.categoryPopup.dismiss();
                activity.note.setType(value);
                activity.binding.typeText.setText(value);
            }
        });
        // On dismiss, startAnimation runs again and the keyboard is hidden.
        activity.categoryPopup.setOnDismissListener(new TypePopupDismissListener(this));
        // The popup was just built, so it is not yet showing and is shown.
        if (!activity.categoryPopup.isShowing()) {
            // The offsets are 17 and 5 passed through DateUtils.dp2px.
            activity.categoryPopup.showAsDropDown(this.activity.binding.typeLayout, DateUtils.dp2px(this.activity, 17.0), DateUtils.dp2px(this.activity, 5.0));
            // startAnimation is called both when the popup shows and when it is dismissed.
            activity.startAnimation();
        }

    }
}
