// Stand-in for me.jessyan.autosize.utils.ScreenUtils (AndroidAutoSize), which the package registry does not serve.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * The size of the screen area the app uses, in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Returns {width, height} in pixels. */
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return new int[]{context.getResources().getDisplayMetrics().widthPixels,
                    context.getResources().getDisplayMetrics().heightPixels};
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return new int[]{size.x, size.y};
    }
}
