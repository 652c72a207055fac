/*
 * Builds the settings screen: a back arrow, a link to the about page, a Bugly upgrade check and
 * four background tiles for choosing the navigation background. Tapping a tile stores its number
 * through DateUtils, posts a RecreateEvent on the default EventBus for any subscriber, and redraws
 * the tiles. The highlighted tile is always derived from DateUtils.getNaviBackground, both once on
 * open in initData and again after every pick.
 */
package com.cynovex.menstruation.activity;

import android.content.Intent;
import android.view.View;

import app.stack.ActivityCallback;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.base.BaseActivity;
import com.cynovex.menstruation.databinding.ActivitySettingBinding;
import com.cynovex.menstruation.event.RecreateEvent;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity<ActivityCallback> {

    /**
     * Assigned in setContentLayout, so listeners and updateBackgrounds must run only after the
     * layout has been inflated.
     */
    public ActivitySettingBinding binding;

    @Override
    public void initViews() {
    }

    @Override
    public void initPresenterBinding() {
        // With no presenter, this hook only styles the window: the status bar takes the app's
        // status_bar_color and is switched to the light style.
        DateUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color));
        DateUtils.setLightStatusBar(this);
    }

    @Override
    public ActivityCallback createPresenter() {
        // No presenter is used; every handler here talks to DateUtils, EventBus, Bugly or
        // startActivity directly.
        return null;
    }

    @Override
    public void setContentLayout() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // Paints the tiles once on open so the stored background choice is already highlighted
        // before any tap.
        updateBackgrounds();
    }

    @Override
    public void initListeners() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes settings and returns to the activity beneath it in the back stack.
                finish();
            }
        });
        binding.optionLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.optionLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AboutActivity on top, leaving settings in the back stack.
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });

        binding.updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks Bugly's Beta module to check for a newer release right now, on the user's
                // request.
                Beta.checkUpgrade();
            }
        });

        binding.backgroundImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile handler repeats three steps with its own number from 1 to 4: store the
                // choice, post RecreateEvent(true) to any EventBus subscriber, then redraw. The
                // redraw has to come last because updateBackgrounds reads the choice back through
                // getNaviBackground.
                DateUtils.setNaviBackgroundType(SettingActivity.this, 1);
                EventBus.getDefault().post(new RecreateEvent(true));
                updateBackgrounds();
            }
        });
        binding.backgroundImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.setNaviBackgroundType(SettingActivity.this, 2);
                EventBus.getDefault().post(new RecreateEvent(true));
                updateBackgrounds();
            }
        });
        binding.backgroundImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.setNaviBackgroundType(SettingActivity.this, 3);
                EventBus.getDefault().post(new RecreateEvent(true));
                updateBackgrounds();
            }
        });
        binding.backgroundImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtils.setNaviBackgroundType(SettingActivity.this, 4);
                EventBus.getDefault().post(new RecreateEvent(true));
                updateBackgrounds();
            }
        });
    }


    /**
     * Highlights exactly one tile. Values 2, 3 and 4 select their matching tile, and any other
     * value falls through to the else branch and selects tile 1. For example, a stored 3 gives
     * normal, normal, skin_tile3_selected, normal, while 0 or 7 gives skin_tile1_selected followed
     * by three normal tiles. getNaviBackground is read once per test, so one call can read it up
     * to three times.
     */
    public final void updateBackgrounds() {
        if (DateUtils.getNaviBackground(this) == 2) {
            binding.backgroundImage1.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage2.setBackground(getResources().getDrawable(R.drawable.skin_tile2_selected));
            binding.backgroundImage3.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage4.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
        } else if (DateUtils.getNaviBackground(this) == 3) {
            binding.backgroundImage1.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage2.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage3.setBackground(getResources().getDrawable(R.drawable.skin_tile3_selected));
            binding.backgroundImage4.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
        } else if (DateUtils.getNaviBackground(this) == 4) {
            binding.backgroundImage1.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage2.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage3.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage4.setBackground(getResources().getDrawable(R.drawable.skin_tile4_selected));
        } else {
            binding.backgroundImage1.setBackground(getResources().getDrawable(R.drawable.skin_tile1_selected));
            binding.backgroundImage2.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage3.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
            binding.backgroundImage4.setBackground(getResources().getDrawable(R.drawable.skin_tile_normal));
        }
    }
}
