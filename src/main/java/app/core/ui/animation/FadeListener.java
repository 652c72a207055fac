package app.core.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cynovex.menstruation.base.BaseActivity;

import ui.animation.FadeAnimationHolder;

/**
 * End listener of the window fade: flips the activity's windowDimmed flag, so the next fade runs
 * the other way (dim, then brighten).
 */
public class FadeListener extends AnimatorListenerAdapter {
    public final FadeAnimationHolder holder;

    public FadeListener(FadeAnimationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both listeners must be set. The start listener is then taken as a
        // BaseActivity.WindowFadeListener, and any other type throws ClassCastException.
        if (holder.endListener == null || holder.startListener == null) {
            return;
        }
        BaseActivity activity = ((BaseActivity.WindowFadeListener) holder.startListener).activity;
        activity.windowDimmed = !activity.windowDimmed;
    }
}
