/*
 * Bugly upgrade listener that, whenever an upgrade strategy arrives, opens UpgradeActivity and
 * passes it the strategy's upgradeType; the other callback arguments are ignored.
 */
package app.core;

import android.content.Intent;

import com.cynovex.menstruation.MApplication;
import com.cynovex.menstruation.activity.UpgradeActivity;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

public class UpgradeLauncher implements UpgradeListener {
    public final MApplication application;

    public UpgradeLauncher(MApplication application){
        this.application=application;
    }

    @Override
    public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilent) {
        Intent intent = new Intent();
        intent.setClass(application.getApplicationContext(), UpgradeActivity.class);
        // Starting an activity from the application context instead of an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // UpgradeActivity reads this under the upgradeType key.
        intent.putExtra("upgradeType", strategy.upgradeType);
        application.startActivity(intent);
    }
}
