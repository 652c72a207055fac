/*
 * Applies each animated value as the window alpha of the hosting activity, reaching that activity
 * through the holder's start listener.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import com.cynovex.menstruation.base.BaseActivity;

/**
 * 根据动画值更新窗口透明度
 */
public class WindowAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeAnimationHolder holder;

    public WindowAlphaListener(FadeAnimationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // With no start listener there is no activity to update, so the frame is skipped.
        if(holder.startListener==null){
            return;
        }
        // The start listener must be a BaseActivity.WindowFadeListener; any other type throws
        // ClassCastException here.
        BaseActivity activity=((BaseActivity.WindowFadeListener)holder.startListener).activity;
        float alpha = (float) animation.getAnimatedValue();

        // When the window is not dimmed, the value is subtracted from 1.7. For example, 0.7
        // becomes 1.0 and 1.0 becomes 0.7.
        alpha=activity.windowDimmed?alpha:1.7f-alpha;

        // The value is kept on the activity as well as written to the window, and the dim flag is
        // added again on every frame.
        activity.windowAlpha = alpha;
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = activity.windowAlpha;
        activity.getWindow().setAttributes(attributes);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
