/*
 * Opens the system screen where the user grants this app permission to modify system settings.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cynovex.menstruation.fragment.DaShiJiFragment;

import app.base.common.util.CoreHelper;

public final class WriteSettingsDialogListener implements DialogInterface.OnClickListener {
    public final DaShiJiFragment fragment;

    public WriteSettingsDialogListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action string of Settings.ACTION_MANAGE_WRITE_SETTINGS.
        Intent intent = new Intent(
                "android.settings.action.MANAGE_WRITE_SETTINGS");
        // The "package:" URI names this app, so the screen opens on its entry instead of a list of
        // apps.
        intent.setData(Uri.parse(
                CoreHelper.prefixedBuilder("package:").append(
                        fragment.getContext().getPackageName()).toString()));
        // The settings screen starts in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from the fragment, which throws if it is not attached to an activity.
        fragment.startActivity(intent);
    }
}
