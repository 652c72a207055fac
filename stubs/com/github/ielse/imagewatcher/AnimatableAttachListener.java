// Stand-in for the ImageWatcher library's attach-state listener (com.github.ielse.imagewatcher), not served by the registry.
package com.github.ielse.imagewatcher;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Runs a page's animated image (e.g. a GIF) only while its view is attached.
 */
public class AnimatableAttachListener implements View.OnAttachStateChangeListener {

    private final PageLoadCallback callback;

    public AnimatableAttachListener(PageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Drawable drawable = callback.imageView.getDrawable();
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Drawable drawable = callback.imageView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
