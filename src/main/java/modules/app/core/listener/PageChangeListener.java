package modules.app.core.listener;

import androidx.viewpager.widget.ViewPager;

import com.cynovex.menstruation.activity.MainActivity;

/**
 * Keeps the main screen's tab icons and labels in step with the page reached by swiping.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // This fires for any newly selected page, whether swiped to or set in code.
        activity.updateTabIcons(position);
    }
}
