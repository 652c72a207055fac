// Stand-in for me.jessyan.autosize.AutoSizeCompat (AndroidAutoSize), which the package registry does not serve.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Adapts a given Resources (e.g. a dialog's own copy) to a design width.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Sets the resources' density so that the screen is {@code designWidthInDp} dp wide. */
    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
        if (screenWidth <= 0) {
            screenWidth = resources.getDisplayMetrics().widthPixels;
        }
        float density = screenWidth / designWidthInDp;
        AutoSize.setDensity(resources, density, (int) (density * DisplayMetrics.DENSITY_DEFAULT));
    }
}
