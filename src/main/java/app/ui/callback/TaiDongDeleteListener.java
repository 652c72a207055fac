/*
 * Asks for confirmation and then deletes one TaiDongBean, reaching the owning TaiDongFragment
 * through the adapter listener. After the delete it clears the fragment's current bean if it was
 * the same session. It then reloads today's beans, hands them to the day adapter, and refreshes
 * the title, list and count.
 */
package app.ui.callback;

import android.app.Dialog;

import app.data.DbManager;

import com.cynovex.menstruation.bean.TaiDongBean;

import ui.dialog.DeletePopupWindow;
import ui.dialog.PromptDialog;

/**
 * DeletePopupWindow 的删除回调（DeleteCallback）。
 * 弹出二次确认对话框，用户确认后从数据库删除对应 TaiDongBean，并刷新胎动列表、标题和记录数。
 */
public class TaiDongDeleteListener implements DeletePopupWindow.DeleteCallback {

    public final TaiDongDayListener adapterListener;
    public final TaiDongBean taiDongBean;

    public TaiDongDeleteListener(TaiDongDayListener adapterListener, TaiDongBean taiDongBean) {
        this.adapterListener = adapterListener;
        this.taiDongBean = taiDongBean;
    }

    @Override
    public void onDelete() {
        // Nothing is deleted until the left-hand "删除" button is confirmed; the right button only
        // closes the dialog.
        adapterListener.fragment.showTwoButtonDialogFragment("是否要删除该条数据？", "删除", "取消", false, new PromptDialog.PromptActionCallback() {
            @Override
            public void onRightClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onLeftClick(Dialog dialog) {
                DbManager.getDaoSession().getTaiDongBeanDao().delete(taiDongBean);
                // Deleting the running session ends it, as the stop button's 删除 does.
                if (adapterListener.fragment.currentBean != null
                        && taiDongBean.getStartTime().equals(adapterListener.fragment.currentBean.getStartTime())) {
                    adapterListener.fragment.currentBean = null;
                }
                // The reload comes first so the adapter receives the fresh beans list; when the
                // adapter is null, only the title, list and count are refreshed.
                adapterListener.fragment.loadTodayBeans();
                if (adapterListener.fragment.dayAdapter != null) {
                    adapterListener.fragment.dayAdapter.items = adapterListener.fragment.beans;
                    adapterListener.fragment.dayAdapter.notifyDataSetChanged();
                }
                adapterListener.fragment.updateTitleAndList();
                adapterListener.fragment.refreshCountState();
                dialog.dismiss();
            }
        });
    }
}
