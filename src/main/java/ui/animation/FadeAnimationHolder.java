/*
 * Bundles the settings for one fade animation: start and end callbacks, a linear interpolator by
 * default, a 1000 ms duration and a 0-to-1 value range, plus the animator that drives it.
 */
package ui.animation;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class FadeAnimationHolder {

    /**
     * 动画开始回调
     */
    public FadeStartCallback startListener;
    /**
     * 动画结束回调
     */
    public FadeEndCallback endListener;
    /**
     * 动画插入器
     */
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * 动画持续的时长
     */
    public long duration = 1000;
    /**
     * 动画的开始值
     */
    public float startValue = 0;
    /**
     * 动画的结束值
     */
    public float endValue = 1;
    /**
     * 属性动画
     */
    public ValueAnimator animator;

    public interface FadeStartCallback {
    }

    public interface FadeEndCallback {
    }
}
