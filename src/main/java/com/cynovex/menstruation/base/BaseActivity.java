/*
 * Base for activities that share one setup order, a presenter of type T, a loading dialog and a
 * window fade. onCreate picks a theme from DateUtils.getNaviBackground and records the activity in
 * ActivityTracker's stack through a weak reference. It then calls setContentLayout, creates the
 * presenter, calls initPresenterBinding and attaches the presenter, and runs initViews, initData,
 * initListeners and onViewsReady in that order. onDestroy dismisses the loading dialog and removes
 * the tracker entry. Taps outside a focused EditText hide the soft keyboard, and captureScrollView
 * renders a NestedScrollView's content to a bitmap.
 */
package com.cynovex.menstruation.base;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import ui.animation.FadeAnimationHolder;
import app.core.ui.animation.FadeListener;
import ui.animation.WindowAlphaListener;
import ui.dialog.PromptDialog;
import ui.dialog.ThemedDialog;
import app.stack.ActivityCallback;
import app.stack.ActivityToken;
import app.stack.ActivityTracker;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;

import java.lang.ref.WeakReference;

public abstract class BaseActivity<T extends ActivityCallback> extends AppCompatActivity implements ActivityToken {

    /**
     * Null until onCreate calls createPresenter; createPresenter may return null, and onCreate and
     * onDestroy check for that.
     */
    public T presenter ;

    public ThemedDialog loadingDialog;

    public abstract T createPresenter();

    public FadeAnimationHolder animationHelper;
    public float windowAlpha = 1f;
    public boolean windowDimmed = false;

    public static Bitmap captureScrollView(NestedScrollView scrollView) {
        // The height is the sum of the children's heights, not the view's own height, so content
        // scrolled out of sight is included; a single 3000 px child in a 1200 px view gives a 3000
        // px bitmap. RGB_565 keeps no alpha, and a width or summed height of 0 makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }

        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 对dispatchTouchEvent进行重写，判断点击时，若出现软键盘，
     * 判断是否隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked, so the keyboard decision is made once per gesture.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            boolean shouldHideInput = false;
            if(v!=null && (v instanceof EditText)){
                int[] l = {0,0};
                // Example: a field at (40, 300) sized 600 by 120 spans x 40 to 640 and y 300 to
                // 420, so a tap at (100, 500) is outside and hides the keyboard. The comparisons
                // are strict, so a tap exactly on an edge counts as outside.
                v.getLocationInWindow(l);
                int left = l[0],
                        top = l[1],
                        bottom = top + v.getHeight(),
                        right = left + v.getWidth();

                if(!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() <bottom)){
                    shouldHideInput = true;
                }
            }
            if(shouldHideInput){

                IBinder token = v.getWindowToken();
                // A view detached from its window has no token, and hideSoftInputFromWindow needs
                // one.
                if (token != null) {
                    InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        // The event is always passed on, so hiding the keyboard never consumes the tap.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 初始化监听
     */
    public void initListeners() {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must run before setContentLayout inflates views, or the new theme is not
        // applied. Values 2, 3 and 4 choose the dark, pink and purple themes; anything else uses
        // the light theme.
        if (DateUtils.getNaviBackground(this) == 2) {
            setTheme(R.style.DarkTheme);
        }else if (DateUtils.getNaviBackground(this) == 3) {
            setTheme(R.style.PinkTheme);
        }else if (DateUtils.getNaviBackground(this) == 4) {
            setTheme(R.style.PurpleTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        if (this.getIntent() != null) {
            this.getIntent().getBooleanExtra("isRecreate", false);
            this.getIntent().getBooleanExtra("start_with_share_ele", false);
        }
        // The activity is registered before its views are built; the weak reference still lets it
        // be collected even if its entry is never removed.
        ActivityTracker.getInstance().activityStack.add(new WeakReference<>(this));
        setContentLayout();
        this.animationHelper = new FadeAnimationHolder();
        // The presenter is created after setContentLayout but before initViews, so subclasses can
        // use it while building views; initPresenterBinding runs before onAttach.
        presenter = createPresenter();
        initPresenterBinding();
        if (presenter != null) {
            presenter.onAttach(this);
        }
        initViews();
        initData();
        initListeners();
        onViewsReady();

    }

    public abstract void setContentLayout();

    public abstract void initViews();

    public void initPresenterBinding() {

    }

    public void onViewsReady() {

    }

    public void startAnimation() {
        // These holder fields record the range and duration; the animator below repeats the 0.7 to
        // 1.0 range as literals but takes its duration and interpolator from the holder.
        animationHelper.startValue = 0.7f;
        animationHelper.endValue = 1.0f;
        animationHelper.duration = 500L;
        animationHelper.startListener = new WindowFadeListener(this) {

        };
        animationHelper.endListener = new FadeAnimationHolder.FadeEndCallback() {

        };
        // A fade still running is cancelled, so only the new one drives the window alpha.
        if (animationHelper.animator != null) {
            animationHelper.animator.cancel();
            animationHelper.animator = null;
        }
        // The value runs from 0.7 to 1.0 over 500 ms; WindowAlphaListener turns it into a dim or
        // a brighten of the window, as windowDimmed says.
        animationHelper.animator = ValueAnimator.ofFloat(0.7f, 1.0f);
        animationHelper.animator.setDuration(animationHelper.duration);
        animationHelper.animator.setInterpolator(animationHelper.interpolator);
        animationHelper.animator.addUpdateListener(new WindowAlphaListener(animationHelper));
        animationHelper.animator.addListener(new FadeListener(animationHelper));
        animationHelper.animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showTwoButtonDialog(String title, String leftText, String rightText, boolean showCloseIcon, PromptDialog.PromptActionCallback callback) {
        PromptDialog dialog = new PromptDialog(this, false, title, leftText, rightText, showCloseIcon);
        dialog.callback = callback;
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onStart();
        }
        dismissLoading();
        for (WeakReference<?> reference : ActivityTracker.getInstance().activityStack) {
            // Entries are compared by identity, and the loop breaks right after removing one, so
            // it does not keep iterating a list it has just changed.
            if (reference.get() != null && reference.get() == this) {
                ActivityTracker.activityStack.remove(reference);
                break;
            }
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading(String tip) {
        // If a dialog is already showing, the call does nothing and its tip text stays as it was;
        // otherwise a new ThemedDialog is built whether or not an old one exists.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
                TextView loadingTip = view.findViewById(R.id.loading_tip);
                loadingTip.setText(tip);
                loadingDialog = new ThemedDialog(this, R.style.load_dialog);
                loadingDialog.setContentView(view);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                loadingDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            TextView loadingTip = view.findViewById(R.id.loading_tip);
            loadingTip.setText(tip);
            loadingDialog = new ThemedDialog(this, R.style.load_dialog);
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }

    }

    @Override
    public void recreate() {
        // recreate keeps the same intent, so the recreated instance's onCreate finds isRecreate
        // set to true.
        this.getIntent().putExtra("isRecreate", true);
        super.recreate();
    }

    /**
     * 移除加载框
     */
    public void dismissLoading() {
        // Does nothing when no dialog exists or it is already hidden, so onDestroy can call it
        // unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Start callback of the window fade: holds the activity whose window alpha the animation
     * drives.
     */
    public static class WindowFadeListener implements FadeAnimationHolder.FadeStartCallback {
        public final BaseActivity activity;

        public WindowFadeListener(BaseActivity activity) {
            this.activity = activity;
        }
    }
}
