package com.cynovex.menstruation;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.GlideImageLoader;
import app.core.ScreenWidthAdapter;
import app.core.UpgradeLauncher;
import app.core.UpgradeStateToaster;
import app.data.CrashHandler;
import app.lib.common.util.DateUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.ScreenUtils;
import ui.dialog.ImageLoaderManager;

/**
 * The application named in the manifest; keeps the static context that the database and crash log use.
 */
public class MApplication extends Application {

    /**
     * All four statics are null until onCreate has run.
     */
    public static Context context;
    public static MApplication instance;
    public static String versionName;
    public static String appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // If the package lookup fails, versionName and appInfo stay null.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            // Label and version joined by one space, e.g. label "Calendar" and version "2.1" give
            // "Calendar 2.1".
            appInfo = getApplicationInfo().loadLabel(getPackageManager()) + " " + versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Before consent nothing is started; PrivacyAgreeListener calls init() once the user agrees.
        if (DateUtils.isPrivacyAccepted(this)) {
            init();
        }
    }

    /**
     * Starts what the app needs once the user has consented: upgrade checks (Bugly Beta), screen
     * adaptation, the rich-text image loader and the crash log.
     */
    public void init() {
        // Beta's listeners are read when Bugly starts, so they are set first.
        Beta.upgradeListener = new UpgradeLauncher(this);
        Beta.upgradeStateListener = new UpgradeStateToaster(this);
        // Bugly is initialised after both Beta listeners are assigned, matching the comment above.
        Bugly.init(getApplicationContext(), getString(R.string.bugly_app_id), false);

        // Index 0 of the screen size is the width in pixels, which ScreenWidthAdapter is built
        // with.
        AutoSizeConfig.getInstance().init(this)
                .setOnAdaptListener(new ScreenWidthAdapter(this, ScreenUtils.getScreenSize(this)[0]));

        ImageLoaderManager.getInstance().setImageLoader(new GlideImageLoader(this));

        CrashHandler crashHandler = new CrashHandler();
        crashHandler.context = getApplicationContext();
        // The previous default handler is read before the replacement is installed. Read
        // afterwards, it would be the crash handler itself.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The static instance is set before registration, so it already exists when the first
        // uncaught exception arrives.
        CrashHandler.instance = crashHandler;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }
}
