/*
 * Opens a check-duration dialog on the fragment's current bean (null when no session runs), stores
 * it in the fragment's dialog field, and routes picks to a DialogCallback that reaches the
 * fragment through this listener.
 */
package com.cynovex.menstruation.fragment;

import android.view.View;

import ui.dialog.CheckDurationDialog;

public class ShowDialogClickListener implements View.OnClickListener {

    public final TaiDongFragment fragment;

    public ShowDialogClickListener(TaiDongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dialog = new CheckDurationDialog(fragment.getActivity(), fragment.currentBean);
        fragment.dialog.setOnClickListener(new DialogCallback(this));
        fragment.dialog.show();
    }
}
