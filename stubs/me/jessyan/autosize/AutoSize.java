// Stand-in for me.jessyan.autosize.AutoSize (AndroidAutoSize), which the package registry does not serve.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Adapts an activity's (and the application's) density so that the screen is the design width in dp wide, and cancels
 * that by restoring the density the application had before.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /** Fits the activity to the configured design width, telling the listener before and after. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.record(activity.getApplication());
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        // This always fits to the width with a fixed 360 dp. The library can also fit to the
        // height and takes its design size from the manifest.
        float density = config.getScreenWidth() * 1.0F / config.getDesignWidthInDp();
        setDensity(activity.getResources(), density, (int) (density * DisplayMetrics.DENSITY_DEFAULT));
        setDensity(activity.getApplication().getResources(), density, (int) (density * DisplayMetrics.DENSITY_DEFAULT));
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    /** Restores the activity's and the application's density to the one recorded before any adaptation. */
    public static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.record(activity.getApplication());
        setDensity(activity.getResources(), config.getInitDensity(), config.getInitDensityDpi());
        setDensity(activity.getApplication().getResources(), config.getInitDensity(), config.getInitDensityDpi());
    }

    /** Writes density, font density (keeping the user's font scale) and dpi into the resources' metrics. */
    static void setDensity(Resources resources, float density, int densityDpi) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float fontScale = resources.getConfiguration().fontScale;
        metrics.density = density;
        metrics.scaledDensity = density * (fontScale > 0 ? fontScale : 1.0F);
        metrics.densityDpi = densityDpi;
    }
}
