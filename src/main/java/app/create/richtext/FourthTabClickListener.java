/*
 * Selects tab 3, using the same index for the icon update and the ViewPager page.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.MainActivity;

public final class FourthTabClickListener implements View.OnClickListener{
    public final MainActivity activity;

    public FourthTabClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.updateTabIcons(3);
        this.activity.viewPager.setCurrentItem(3);
    }
}
