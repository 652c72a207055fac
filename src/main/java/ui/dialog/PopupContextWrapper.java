/*
 * Context wrapper with its own Resources object, built from the base context's assets, metrics and
 * configuration. getResources reapplies AutoSizeCompat's density conversion to it for a 360-unit
 * design width.
 */
package ui.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.AutoSizeCompat;

public class PopupContextWrapper extends ContextWrapper {
    public Resources scaledResources;

    public PopupContextWrapper(Context base) {
        super(base);
        final Resources oldResources = super.getResources();
        final AssetManager assets = oldResources.getAssets();
        final DisplayMetrics metrics = oldResources.getDisplayMetrics();
        final Configuration config = oldResources.getConfiguration();
        scaledResources = new Resources(assets, metrics, config);
    }

    @Override
    public Resources getResources() {
        // The conversion runs on every call, so each caller gets resources adjusted to the 360
        // width at that moment.
        AutoSizeCompat.autoConvertDensityBaseOnWidth(scaledResources, 360);
        return scaledResources;
    }
}
