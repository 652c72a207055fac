// Stand-in for com.github.ielse.imagewatcher.ImageWatcher (ImageWatcher), which the package registry does not serve.
package com.github.ielse.imagewatcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Only what the app's ImageLoadTarget and ImageWatcherCallback use: the callback and loader types, the page adapter's
 * loading/error indicator, and the animation of an image view to a ViewState. The watcher shows one page at a time, so
 * one loading and one error indicator serve every position.
 */
public class ImageWatcher extends FrameLayout {

    /** What a loader reports to; the app's ImageLoadTarget works on the {@link PageLoadCallback} behind it. */
    public interface LoadCallback {
    }

    /** The type of the app's image loader. */
    public interface Loader {
    }

    private final View loadingView;
    private final View errorView;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        errorView = new ImageView(context);
        ((ImageView) errorView).setImageResource(android.R.drawable.ic_dialog_alert);
        for (View indicator : new View[]{loadingView, errorView}) {
            indicator.setVisibility(GONE);
            addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** Animates the view's size and translation from their current values to the given state. */
    public void animateSourceViewStateTransform(final ImageView view, final ViewState target) {
        final ViewState from = ViewState.write(view, ViewState.STATE_CURRENT);
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                ViewState.apply(view, (int) (from.width + (target.width - from.width) * f),
                        (int) (from.height + (target.height - from.height) * f),
                        from.translationX + (target.translationX - from.translationX) * f,
                        from.translationY + (target.translationY - from.translationY) * f);
            }
        });
        animator.start();
    }

    /** The pages of the watcher. */
    public class ImagePagerAdapter {
        public final ImageWatcher watcher = ImageWatcher.this;

        /** Shows the error indicator when loading failed and the loading indicator while loading. */
        public void notifyItemChangedState(int position, boolean loadFailed, boolean loading) {
            loadingView.setVisibility(loading ? VISIBLE : GONE);
            errorView.setVisibility(loadFailed ? VISIBLE : GONE);
        }
    }
}
