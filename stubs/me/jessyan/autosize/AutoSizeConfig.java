// Stand-in for me.jessyan.autosize.AutoSizeConfig (AndroidAutoSize), which the package registry does not serve.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Holds the design width in dp (360), the screen width in pixels that it is fitted to, the listener, and the
 * application's density before any adaptation (so that it can be restored). {@link #init(Application)} also adapts
 * each activity as it is created, as the library does once it is started.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    /**
     * This is fixed at 360 here, whereas the library reads it from the manifest's
     * design_width_in_dp meta-data.
     */
    private final int designWidthInDp = 360;
    private int screenWidth;
    private float initDensity;
    private int initDensityDpi;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Records the unadapted density and screen width, and adapts every activity created from now on. */
    public AutoSizeConfig init(Application application) {
        if (this.application == null) {
            record(application);
            // The library starts itself at launch through its own ContentProvider. Here,
            // activities are adapted as they are created only once init has been called.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    AutoSize.autoConvertDensityOfGlobal(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        return this;
    }

    /** Records the application's metrics on first use if {@link #init(Application)} was not called. */
    void record(Application application) {
        if (this.application != null) {
            return;
        }
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        if (screenWidth <= 0) {
            screenWidth = metrics.widthPixels;
        }
    }

    Application getApplication() {
        return application;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    /** The screen width in pixels that the design width is fitted to. */
    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public int getInitDensityDpi() {
        return initDensityDpi;
    }
}
