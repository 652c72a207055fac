/*
 * Selects tab 1, using the same index for the icon update and the ViewPager page.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.MainActivity;

public final class ThirdTabClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public ThirdTabClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.updateTabIcons(1);
        this.activity.viewPager.setCurrentItem(1);
    }
}
