package com.cynovex.menstruation.fragment;

import app.data.DbManager;
import app.lib.common.util.DateUtils;
import ui.dialog.CheckDurationDialog;

/**
 * Holds the listener that opened the dialog, giving access to the fragment through it.
 */
public class DialogCallback implements CheckDurationDialog.DurationPickListener {
    public final ShowDialogClickListener clickListener;

    public DialogCallback(ShowDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the picked index for the next sessions; a running session takes the new length from
     * its start time (the dialog has already refused a length it has outlasted).
     */
    @Override
    public void onSelectResult(int index) {
        TaiDongFragment fragment = clickListener.fragment;
        DateUtils.setCheckDurationIndex(fragment.getActivity(), index);
        if (fragment.currentBean != null) {
            fragment.currentBean.setEndTime(fragment.currentBean.getStartTime() + (index + 1) * 600000L);
            DbManager.getDaoSession().getTaiDongBeanDao().insertOrReplace(fragment.currentBean);
            if (fragment.dayAdapter != null) {
                fragment.dayAdapter.notifyDataSetChanged();
            }
        }
    }
}
