/*
 * Delete-popup callback that asks for confirmation in a two-button dialog. The left button removes
 * the record from the database, reloads the current month and refreshes the month list.
 */
package app.create.richtext;

import android.app.Dialog;

import com.cynovex.menstruation.activity.MonthClickListener;
import com.cynovex.menstruation.bean.TaiDongBean;

import app.data.DbManager;
import ui.dialog.DeletePopupWindow;
import ui.dialog.PromptDialog;

public class DeleteRecordCallback implements DeletePopupWindow.DeleteCallback{
    public final MonthClickListener parent;
    public final TaiDongBean bean;

    public DeleteRecordCallback(MonthClickListener parent,TaiDongBean bean){
        this.parent=parent;
        this.bean=bean;
    }
    @Override
    public void onDelete() {
        this.parent.activity.showTwoButtonDialog("是否要删除该条数据？", "删除", "取消", false, new PromptDialog.PromptActionCallback() {
            @Override
            public void onLeftClick(final Dialog promptDialog) {
                // The row is deleted before the reload so loadCurrentMonth no longer finds it.
                DbManager.getDaoSession().getTaiDongBeanDao().delete(bean);
                parent.activity.loadCurrentMonth();
                // The adapter may not exist yet; then only the data is reloaded.
                if (parent.activity.monthAdapter != null) {
                    // The adapter is pointed at currentData again in case the reload replaced that
                    // list, then redrawn.
                    parent.activity.monthAdapter.groups=parent.activity.currentData;
                    parent.activity.monthAdapter.notifyDataSetChanged();
                }
                // Both buttons dismiss the dialog; only the left one changes data.
                promptDialog.dismiss();
            }

            @Override
            public void onRightClick(final Dialog promptDialog) {
                promptDialog.dismiss();
            }
        });
    }
}
