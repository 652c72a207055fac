package com.cynovex.menstruation.fragment;

import ui.dialog.CheckDurationDialog;

/**
 * Holds the listener that opened the dialog, giving access to the fragment through it.
 */
public class DialogCallback implements CheckDurationDialog.DurationPickListener {
    public final ShowDialogClickListener clickListener;

    public DialogCallback(ShowDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
