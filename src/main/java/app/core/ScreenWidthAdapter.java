/*
 * Hooks AutoSize's adapt callbacks so that, before each adaptation, the global AutoSizeConfig
 * screen width is reset to the width given at construction.
 */
package app.core;

import android.app.Activity;

import com.cynovex.menstruation.MApplication;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class ScreenWidthAdapter implements onAdaptListener {
    public final int screenWidth;

    public ScreenWidthAdapter(MApplication application, int screenWidth){
        this.screenWidth=screenWidth;
    }

    @Override
    public void onAdaptBefore(Object target,Activity activity) {
        // Runs before every adaptation, so any width set elsewhere is overwritten each time.
        AutoSizeConfig.getInstance().setScreenWidth(this.screenWidth);
    }

    @Override
    public void onAdaptAfter(Object target,Activity activity) {

    }

}
