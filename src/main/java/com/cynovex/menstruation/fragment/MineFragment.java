/*
 * Settings-style page that shows the app version and wires four rows in initData. Two rows open
 * agreement pages in WebViewActivity through openWebPage. One clears the cache directories behind
 * a non-cancelable loading dialog that stays for two seconds. The last triggers an upgrade check.
 * Like the other fragments, it holds an EventBus registration from onCreate to onDestroy with an
 * empty RecreateEvent handler.
 */
package com.cynovex.menstruation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.stack.ActivityCallback;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.MApplication;
import com.cynovex.menstruation.activity.WebViewActivity;
import com.cynovex.menstruation.base.BaseFragment;
import com.cynovex.menstruation.databinding.FragmentMineBinding;
import com.cynovex.menstruation.event.RecreateEvent;
import com.cynovex.menstruation.weight.LoadingDialog;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<ActivityCallback> {

    public FragmentMineBinding binding;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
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
        // The version label reads the static versionName on MApplication.
        binding.versionText.setText(MApplication.versionName);
        binding.serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each agreement row passes its own url and page title to openWebPage.
                MineFragment.openWebPage(MineFragment.this, "https://files.example/docs/service.html", "用户服务协议");
            }
        });
        binding.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineFragment.openWebPage(MineFragment.this, "https://files.example/docs/private.html", "隐私政策");
            }
        });
        binding.clearCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();

                // The internal cache is always cleared. The external cache is cleared only when
                // external storage is mounted, since getExternalCacheDir can return null
                // otherwise.
                DateUtils.clearDir(context.getCacheDir());
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    DateUtils.clearDir(context.getExternalCacheDir());
                }

                // The dialog is created on the first click and reused later. cancelable is false,
                // so the user cannot close it during the wait.
                if (loadingDialog == null) {
                    LoadingDialog dialog = new LoadingDialog();
                    dialog.cancelable = false;
                    loadingDialog = dialog;
                }
                loadingDialog.message = "清理中";
                // Showing only when not already visible avoids adding the same DialogFragment
                // twice on a second tap.
                if (!loadingDialog.isVisible()) {
                    loadingDialog.show(getChildFragmentManager(), "iosLoadingDialog");
                }

                // Clearing has already finished synchronously above; the 2000 ms delay only
                // controls how long the dialog stays before the toast.
                binding.clearCacheLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may be gone by now, or in the background with its state saved.
                        if (getContext() == null) {
                            return;
                        }
                        DateUtils.showToast(getContext(), "清理完成");
                        loadingDialog.dismissAllowingStateLoss();
                    }
                }, 2000);
            }
        });
        binding.upgradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the upgrade check to Bugly's Beta module.
                Beta.checkAppUpgrade();
            }
        });
    }

    @Override
    public ActivityCallback createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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

        // Dropped with the view; initData's listeners reach binding only through views that exist
        // while it is set.
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void volumeEvent(RecreateEvent event) {
    }


    /**
     * Puts url and title in a Bundle under the keys "url" and "title" and starts WebViewActivity.
     * The fragment must be attached, because getActivity supplies the intent's context.
     */
    public static void openWebPage(MineFragment fragment, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
