/*
 * Runnable that marks tab icon 0 in MainActivity without changing the ViewPager page.
 */
package app.create.richtext;

import com.cynovex.menstruation.activity.MainActivity;

public final class MainSelectHomeRunnable implements Runnable{
    public final MainActivity activity;

    public MainSelectHomeRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.updateTabIcons(0);
    }
}
