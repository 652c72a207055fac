/*
 * Selects tab 0: updates the tab icons first, then moves the ViewPager to page 0 so both match.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.MainActivity;

public final class FirstTabClickListener implements View.OnClickListener{

    public final MainActivity activity;

    public FirstTabClickListener(MainActivity activity){
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        this.activity.updateTabIcons(0);
        this.activity.viewPager.setCurrentItem(0);
    }
}
