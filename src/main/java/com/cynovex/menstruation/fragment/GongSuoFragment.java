/*
 * Shows the same layout binding as DaShiJiFragment but leaves every init hook empty, so the layout
 * appears with no data or listeners wired. It registers with EventBus from onCreate to onDestroy.
 * Its RecreateEvent handler does nothing.
 */
package com.cynovex.menstruation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.stack.ActivityCallback;

import com.cynovex.menstruation.base.BaseFragment;
import com.cynovex.menstruation.databinding.FragmentDashijiBinding;
import com.cynovex.menstruation.event.RecreateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GongSuoFragment extends BaseFragment<ActivityCallback> {

    public FragmentDashijiBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDashijiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
    }

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy, the same as the other fragments.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared when the view goes so the fragment holds no views after onDestroyView.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void volumeEvent(RecreateEvent event) {
    }

}
