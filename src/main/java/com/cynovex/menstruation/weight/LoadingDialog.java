package com.cynovex.menstruation.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cynovex.menstruation.R;

import ui.dialog.ThemedDialog;

/**
 * A loading box shown as a DialogFragment: the layout dialog_loading with message as its tip.
 */
public class LoadingDialog extends DialogFragment {
    /**
     * Must be set before the dialog is created; onCreateDialog reads it once.
     */
    public boolean cancelable = true;
    /**
     * Read once when the view is made; later changes do not update a box that is already showing.
     */
    public String message;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ThemedDialog dialog = new ThemedDialog(requireContext(), R.style.load_dialog);
        // DialogFragment applies its own cancelable flag to the dialog, so it is set here and not
        // only on the dialog.
        setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    // The content is the fragment's view, so isVisible() tells whether the box is showing.
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        TextView loadingTip = view.findViewById(R.id.loading_tip);
        loadingTip.setText(message);
        return view;
    }
}
