/*
 * Receives the result of one page load in an ImageWatcher viewer and sets that page's state
 * through its adapter. The callback passed in must be a PageLoadCallback, since each method casts
 * it to one. On start, the page shows its loading state only while its image view has no drawable,
 * and on failure it shows the error state. On success, the drawable is set, fitted to the
 * watcher's width and positioned, and started if it is animatable.
 */
package app.data;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.AnimatableAttachListener;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.PageLoadCallback;
import com.github.ielse.imagewatcher.ViewState;
import com.cynovex.menstruation.R;

/**
 * Glide-style target that sizes the loaded image to the watcher's width and updates the page's
 * loading state.
 */
public class ImageLoadTarget extends SimpleTarget<Drawable> {
    public final ImageWatcher.LoadCallback callback;

    public ImageLoadTarget(ImageWatcherCallback loader, ImageWatcher.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // 加载完成：按控件宽度计算显示区域后设置图片
        PageLoadCallback page = (PageLoadCallback) callback;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        float width = intrinsicWidth;
        float height = intrinsicHeight;
        ImageWatcher watcher = page.adapter.watcher;
        int viewWidth = watcher.getWidth();
        float viewWidthF = viewWidth * 1.0F;
        int viewHeight = watcher.getHeight();
        int targetHeight;
        int translateY;
        // Compares aspect ratios; an image wider than the view is centred vertically. For example,
        // a 2000x1000 image in a 1080x1920 watcher gives 2 > 0.5625, a height of 1080/2000*1000 =
        // 540 and translateY (1920-540)/2 = 690.
        if (width * 1.0F / height > viewWidthF / viewHeight) {
            targetHeight = (int) (viewWidthF / width * height);
            translateY = (viewHeight - targetHeight) / 2;
            page.imageView.setTag(R.id.image_orientation, "horizontal");
        } else {
            // A taller image gets the same width-scaled height but sits at the top; for example,
            // 1000x3000 at width 1080 gives height 3240, more than the view shows.
            targetHeight = (int) (viewWidthF / width * height);
            page.imageView.setTag(R.id.image_orientation, "vertical");
            translateY = 0;
        }
        page.imageView.setImageDrawable(drawable);
        // The same call as in onLoadStarted and onLoadFailed, here with both flags false.
        page.adapter.notifyItemChangedState(page.position, false, false);
        // Records a default state for the view, whose fields are then overwritten with the
        // computed full-width layout before it is applied.
        ViewState state = ViewState.write(page.imageView, ViewState.STATE_DEFAULT);
        state.width = viewWidth;
        state.height = targetHeight;
        state.translationX = 0;
        state.translationY = translateY;
        // When animate is set, the image is animated from its current state to the computed one;
        // otherwise it jumps to the state and fades in from alpha 0.
        if (page.animate) {
            page.adapter.watcher.animateSourceViewStateTransform(page.imageView, state);
        } else {
            // Applies the saved state at once, looked up by its tag, instead of animating to it.
            ViewState.restore(page.imageView, state.tag);
            page.imageView.setAlpha(0.0F);
            page.imageView.animate().alpha(1.0F).start();
        }
        page.imageView.addOnAttachStateChangeListener(new AnimatableAttachListener(page));
        Drawable current = page.imageView.getDrawable();
        // An animated drawable is started here if it is not already running; a static drawable
        // skips this step.
        if (current instanceof Animatable) {
            Animatable animatable = (Animatable) current;
            if (!animatable.isRunning()) {
                animatable.start();
            }
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        // 开始加载
        PageLoadCallback page = (PageLoadCallback) callback;
        // The loading flag is set only when no drawable is shown yet, so a reload over an existing
        // image keeps that image without the loading state.
        page.adapter.notifyItemChangedState(page.position, false, page.imageView.getDrawable() == null);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // 加载失败
        PageLoadCallback page = (PageLoadCallback) callback;
        // Only the failure flag is set; a drawable already on the view stays as it is.
        page.adapter.notifyItemChangedState(page.position, true, false);
    }
}
