/*
 * Bugly upgrade-state listener that toasts for three states: a failed check, a check in progress,
 * and no newer version. Success and download completion show nothing.
 */
package app.core;

import com.cynovex.menstruation.MApplication;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import app.lib.common.util.DateUtils;

public class UpgradeStateToaster implements UpgradeStateListener {
    public final MApplication application;

    public UpgradeStateToaster(MApplication application) {
        this.application = application;
    }

    /**
     * isManual is ignored in every callback, so manual and automatic checks behave alike.
     */
    @Override
    public void onUpgradeSuccess(boolean isManual) {

    }

    @Override
    public void onUpgradeFailed(boolean isManual) {
        DateUtils.showToast(application.getApplicationContext(), "检查更新失败");
    }

    @Override
    public void onUpgrading(boolean isManual) {
        DateUtils.showToast(application.getApplicationContext(), "正在检查更新..");
    }

    @Override
    public void onDownloadCompleted(boolean isManual) {

    }

    @Override
    public void onUpgradeNoVersion(boolean isManual) {
        DateUtils.showToast(application.getApplicationContext(), "您已是最新版本");
    }
}
