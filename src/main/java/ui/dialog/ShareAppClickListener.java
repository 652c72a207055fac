/*
 * Handles the share-app menu item. It dismisses the popup, then on Android 6.0 or later checks for
 * permission to write system settings before sharing, showing a prompt when the permission is
 * missing. On older versions it shares at once.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.callback.DaShiJiListener;
import app.ui.callback.DensityRestoreOnDismissListener;
import app.ui.callback.EmptyDialogClickListener;
import app.ui.callback.WriteSettingsDialogListener;

import me.jessyan.autosize.AutoSize;

    public final class ShareAppClickListener implements View.OnClickListener {
        public final ViewModePopupWindow holder;
        
        public ShareAppClickListener
        (ViewModePopupWindow popup){holder=popup;}

        @Override
        public final void onClick(View v) {
            ViewModePopupWindow popup= holder;
            popup.dismiss();
            // Settings.System.canWrite exists only from API 23, so older devices share directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without the permission a prompt is shown instead of sharing; its positive button
                // hands control to a WriteSettingsDialogListener that holds the fragment.
                if (!Settings.System.canWrite(((DaShiJiListener)popup.listener).fragment.getContext())){
                    AlertDialog.Builder builder=new AlertDialog.Builder(((DaShiJiListener)popup.listener).fragment.getActivity())
                            .setTitle("提示")
                            .setMessage("分享软件需要权限")
                            .setPositiveButton("确定", new WriteSettingsDialogListener(((DaShiJiListener)popup.listener).fragment))
                            .setNegativeButton("取消", EmptyDialogClickListener.INSTANCE);
                    Dialog dialog=builder.create();
                    // AutoSize adaptation is cancelled just before the prompt shows, and a
                    // DensityRestoreOnDismissListener for the fragment is attached to run when the
                    // prompt closes.
                    dialog.setOnDismissListener(new DensityRestoreOnDismissListener(((DaShiJiListener)popup.listener).fragment));

                    AutoSize.cancelAdapt(((DaShiJiListener)popup.listener).fragment.getActivity());
                    dialog.show();
                }else{
                    ((DaShiJiListener)popup.listener).fragment.shareApp();
                }
            } else {
                ((DaShiJiListener)popup.listener).fragment.shareApp();
            }
        }
    }
