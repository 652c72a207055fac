/*
 * Hosts four fragments in a swipeable ViewPager with a bottom bar of four tab layouts, and keeps
 * the bar's icons, colors and bold text in step with the shown page. initData reuses any fragments
 * the FragmentManager already holds, creating only the missing ones, and fixes the page order that
 * updateTabIcons relies on: index 0 DaShiJi, 1 CeJing, 2 TaiDong, 3 Mine. Page changes and tab
 * clicks go to listener classes that get this activity, and the first tab choice is posted to run
 * after setup. The back key exits only on a second press within two seconds, through the shared
 * AppExitManager.
 */
package com.cynovex.menstruation.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.lib.common.util.DateUtils;
import app.create.richtext.FirstTabClickListener;
import app.create.richtext.FourthTabClickListener;
import app.create.richtext.MainSelectHomeRunnable;
import modules.app.core.listener.PageChangeListener;
import app.create.richtext.SecondTabClickListener;
import app.create.richtext.ThirdTabClickListener;
import app.stack.ActivityCallback;
import ui.animation.AppExitManager;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.adapter.ViewpagerAdapter;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.databinding.ActivityMainBinding;
import com.cynovex.menstruation.fragment.CeJingFragment;
import com.cynovex.menstruation.fragment.DaShiJiFragment;
import com.cynovex.menstruation.fragment.MineFragment;
import com.cynovex.menstruation.fragment.TaiDongFragment;
import com.tencent.bugly.beta.Beta;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityCallback> implements View.OnClickListener {

    /**
     * Also the fallback for SearchActivity's "pos" extra, where 0 picks the first type name and so
     * starts a search with no type filter.
     */
    public static final int DEFAULT_TAB = 0;

    /**
     * 按两次退出
     */
    public boolean backPressed;

    public ViewpagerAdapter pagerAdapter;
    /**
     * Fixed-size list from Arrays.asList. Its order is the page order, so index i here must match
     * case i in updateTabIcons.
     */
    public List<Fragment> fragments;

    public ActivityMainBinding binding;

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void setContentLayout() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initPresenterBinding() {

        Window window = getWindow();
        // Content is laid out behind the status bar, which is drawn transparent.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect, so
        // it must stay set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 修改状态栏背景颜色
        window.setStatusBarColor(Color.TRANSPARENT);

        DateUtils.setLightStatusBar(this);
    }

    /**
     * Assigned only in initData, so it is null until that method has run.
     */
    public ViewPager viewPager;

    @Override
    public void initData() {

        // Asks Bugly's Beta module to check for an app upgrade each time the activity's data is
        // set up.
        Beta.checkUpgrade();

        viewPager = binding.viewPager;

        CeJingFragment ceJingFragment = null;
        DaShiJiFragment daShiJiFragment = null;
        TaiDongFragment taiDongFragment = null;
        MineFragment mineFragment = null;

        // After the activity is recreated, the manager may already hold restored fragments.
        // Picking them up here makes the list refer to those instances rather than to fresh
        // copies.
        List<Fragment> addedFragments = getSupportFragmentManager().getFragments();

        // If two fragments of the same class are present, the later one in the manager's list
        // wins. On a first launch the list is empty, so all four stay null and are created below.
        for (Fragment fragment : addedFragments) {
            if (fragment instanceof CeJingFragment) {ceJingFragment = (CeJingFragment) fragment;}
            else if (fragment instanceof DaShiJiFragment) {daShiJiFragment = (DaShiJiFragment) fragment;}
            else if (fragment instanceof TaiDongFragment) {taiDongFragment = (TaiDongFragment) fragment;}
            else if (fragment instanceof MineFragment) {mineFragment = (MineFragment) fragment;}
        }

        if (ceJingFragment == null) { ceJingFragment = new CeJingFragment(); }
        if (daShiJiFragment == null) { daShiJiFragment = new DaShiJiFragment(); }
        if (taiDongFragment == null) { taiDongFragment = new TaiDongFragment(); }
        if (mineFragment == null) { mineFragment = new MineFragment(); }

        // For example, DaShiJi is index 0, which pairs with tab_dashiji on the first tab in
        // updateTabIcons case 0. Reordering here means reordering those cases too.
        fragments = Arrays.asList(
                daShiJiFragment,
                ceJingFragment,
                taiDongFragment,
                mineFragment
                );

        pagerAdapter = new ViewpagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // With four pages, any limit of 3 or more keeps every page alive from any position, so no
        // fragment view is torn down while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        binding.firstTabLayout.setOnClickListener(new FirstTabClickListener(this));
        binding.thirdTabLayout.setOnClickListener(new ThirdTabClickListener(this));
        binding.secondTabLayout.setOnClickListener(new SecondTabClickListener(this));
        binding.fourthTabLayout.setOnClickListener(new FourthTabClickListener(this));

        binding.viewPager.setScrollble(true);
        // Posting defers the runnable until after initData returns, so the adapter and all
        // listeners above are in place when the home tab is selected.
        binding.viewPager.post(new MainSelectHomeRunnable(this));
    }

    @Override
    public void onClick(View v) {

        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: a press at 0 s shows the toast and sets the flag, and a press at 1.5 s exits. A
        // press at 2.5 s finds the flag cleared and starts over.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (backPressed) {
                // Lazily creates the shared exit manager on first use, so exit never runs on a
                // null instance.
                if (AppExitManager.instance == null) {
                    AppExitManager.instance = new AppExitManager();
                }
                try {
                    AppExitManager.instance.exit(this);
                } catch (Exception e) {
                }
                // Returning true consumes the key, so the default back handling does not also
                // finish the activity.
                return true;
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                backPressed = true;
                //使用handler让`backPressed`在两秒后变为`false`，如果用户在两秒内没有按下返回键，
                // 则`backPressed`为`false`，再次按下返回键则无法实现退出
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The no-argument Handler posts to this thread's looper, the same one that
                        // runs onKeyDown, so the flag is only ever touched on one thread.
                        backPressed = false;
                    }
                }, 2000);
                // The first press is also consumed, so it only arms the flag and never closes the
                // screen.
                return true;
            }
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dims the window behind a popup, or brightens it back on the next call.
     */
    public void toggleBackgroundDim() {
        startAnimation();
    }

    /**
     * Refreshes tab icons, text colors and bold state for the selected page; positions outside 0
     * to 3 leave the tabs unchanged.
     */
    public final void updateTabIcons(int position) {

        // Each case sets all four tabs, so the old selection is always cleared and no memory of it
        // is needed. For example, position 2 gives the third tab tab_taidong_selected, the
        // selected text color and bold text, and resets the other three to normal.
        switch (position) {
            case 0:

                binding.firstTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_dashiji_selected));
                binding.secondTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_cejing_normal));
                binding.thirdTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_taidong_normal));
                binding.fourthTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_mine_normal));

                binding.firstTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));
                binding.secondTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.fourthTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

                binding.firstTabText.getPaint().setFakeBoldText(true);
                binding.secondTabText.getPaint().setFakeBoldText(false);
                binding.thirdTabText.getPaint().setFakeBoldText(false);
                binding.fourthTabText.getPaint().setFakeBoldText(false);
                break;
            case 1:


                binding.firstTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_dashiji_normal));
                binding.secondTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_cejing_selected));
                binding.thirdTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_taidong_normal));
                binding.fourthTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_mine_normal));

                binding.firstTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.secondTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));
                binding.thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.fourthTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

                binding.firstTabText.getPaint().setFakeBoldText(false);
                binding.secondTabText.getPaint().setFakeBoldText(true);
                binding.thirdTabText.getPaint().setFakeBoldText(false);
                binding.fourthTabText.getPaint().setFakeBoldText(false);
                break;

            case 2:


                binding.firstTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_dashiji_normal));
                binding.secondTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_cejing_normal));
                binding.thirdTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_taidong_selected));
                binding.fourthTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_mine_normal));

                binding.firstTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.secondTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));
                binding.fourthTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));

                binding.firstTabText.getPaint().setFakeBoldText(false);
                binding.secondTabText.getPaint().setFakeBoldText(false);
                binding.thirdTabText.getPaint().setFakeBoldText(true);
                binding.fourthTabText.getPaint().setFakeBoldText(false);
                break;
            case 3:

                binding.firstTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_dashiji_normal));
                binding.secondTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_cejing_normal));
                binding.thirdTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_taidong_normal));
                binding.fourthTabIcon.setImageDrawable(getResources().getDrawable(R.drawable.tab_mine_selected));

                binding.firstTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.secondTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.thirdTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_normal));
                binding.fourthTabText.setTextColor(ContextCompat.getColor(this, R.color.tab_text_selected));

                binding.firstTabText.getPaint().setFakeBoldText(false);
                binding.secondTabText.getPaint().setFakeBoldText(false);
                binding.thirdTabText.getPaint().setFakeBoldText(false);
                binding.fourthTabText.getPaint().setFakeBoldText(true);
                break;
        }
    }

}
