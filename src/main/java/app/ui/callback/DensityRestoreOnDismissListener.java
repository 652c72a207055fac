/*
 * When the dialog is dismissed, AutoSize's global density conversion is applied again to the
 * fragment's host activity.
 */
package app.ui.callback;

import android.content.DialogInterface;

import com.cynovex.menstruation.fragment.DaShiJiFragment;

import me.jessyan.autosize.AutoSize;

public final class DensityRestoreOnDismissListener implements DialogInterface.OnDismissListener {
    public final DaShiJiFragment fragment;

    public DensityRestoreOnDismissListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // getActivity() is read at dismiss time, so the fragment must still be attached then.
        AutoSize.autoConvertDensityOfGlobal(fragment.getActivity());
    }
}
