/*
 * Toggles the notes display mode: it dismisses the popup, stores the opposite of the mode
 * DateUtils currently reports, then reloads the fragment's note list.
 */
package ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.lib.common.util.DateUtils;
import app.ui.callback.DaShiJiListener;

    public final class ListModeClickListener implements View.OnClickListener {
        public final ViewModePopupWindow holder;
        
        public ListModeClickListener
        (ViewModePopupWindow popup){holder=popup;}

        @Override
        public final void onClick(View v) {
            ViewModePopupWindow popup = holder;
            popup.dismiss();
            // The popup's listener must be a DaShiJiListener, since the fragment is reached
            // through it.
            DaShiJiListener listener = (DaShiJiListener) popup.listener;
            Context activity = listener.fragment.getActivity();
            boolean isList = !DateUtils.isListMode(listener.fragment.getActivity());
            // Saved in the system_config preferences under is_list; apply updates the in-memory
            // value at once and writes to disk later, so the refresh below already sees the new
            // mode.
            SharedPreferences.Editor editor = activity.getSharedPreferences("system_config", Context.MODE_PRIVATE).edit();
            editor.putBoolean("is_list", isList);
            editor.apply();
            listener.fragment.refreshNoteList();

        }
    }
