/*
 * Context wrapper that hands out its own Resources object, built from the base context's assets,
 * display metrics and configuration. Each getResources call reruns AutoSizeCompat's width-based
 * density conversion on it against a 360-unit design width.
 */
package ui.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.AutoSizeCompat;

public class DialogContextWrapper extends ContextWrapper {
    public Resources scaledResources;

    public DialogContextWrapper(Context base) {
        super(base);
        // Calls super.getResources, because the overridden method would pass a still-null
        // scaledResources to AutoSizeCompat.
        final Resources oldResources = super.getResources();
        final AssetManager assets = oldResources.getAssets();
        final DisplayMetrics metrics = oldResources.getDisplayMetrics();
        final Configuration config = oldResources.getConfiguration();
        scaledResources = new Resources(assets, metrics, config);
    }

    @Override
    public Resources getResources() {
        AutoSizeCompat.autoConvertDensityBaseOnWidth(scaledResources, 360);
        return scaledResources;
    }
}
