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
 * Glide-style target that sizes the loaded image to the watcher's width and updates the holder's
 * loading state.
 */
public class ImageLoadTarget extends SimpleTarget {
    public final ImageWatcher.LoadCallback holder;

    public ImageLoadTarget(ImageWatcherCallback callback, ImageWatcher.LoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object o, @Nullable Transition transition) {
        Drawable drawable = (Drawable) o;
        // 加载完成：按控件宽度计算显示区域后设置图片
        PageLoadCallback holder1 = (PageLoadCallback) holder;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        float width = intrinsicWidth;
        float height = intrinsicHeight;
        ImageWatcher watcher = holder1.adapter.watcher;
        int viewWidth = watcher.getWidth();
        float viewWidthF = viewWidth * 1.0F;
        int viewHeight = watcher.getHeight();
        int targetHeight;
        int translateY;
        // Both branches scale the height to the view width; only an image wider than the view's
        // aspect ratio is centred vertically. For example, a 200x100 image in a 1000x2000 view
        // gives a height of 500 and an offset of 750.
        if (width * 1.0F / height > viewWidthF / viewHeight) {
            targetHeight = (int) (viewWidthF / width * height);
            translateY = (viewHeight - targetHeight) / 2;
            holder1.imageView.setTag(R.id.image_orientation, "horizontal");
        } else {
            targetHeight = (int) (viewWidthF / width * height);
            holder1.imageView.setTag(R.id.image_orientation, "vertical");
            translateY = 0;
        }
        holder1.imageView.setImageDrawable(drawable);
        // Clears the loading and error indicator for this position before the image is shown.
        holder1.adapter.notifyItemChangedState(holder1.position, false, false);
        ViewState state = ViewState.write(holder1.imageView, ViewState.STATE_DEFAULT);
        state.width = viewWidth;
        state.height = targetHeight;
        state.translationX = 0;
        state.translationY = translateY;
        // When animate is set, the image is animated from its current state to the computed one;
        // otherwise it jumps to the state and fades in from alpha 0.
        if (holder1.animate) {
            holder1.adapter.watcher.animateSourceViewStateTransform(holder1.imageView, state);
        } else {
            ViewState.restore(holder1.imageView, state.tag);
            holder1.imageView.setAlpha(0.0F);
            holder1.imageView.animate().alpha(1.0F).start();
        }
        holder1.imageView.addOnAttachStateChangeListener(new AnimatableAttachListener(holder1));
        Drawable current = holder1.imageView.getDrawable();
        // Animated drawables such as GIFs are started once here, if they are not already running.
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
        PageLoadCallback holder1 = (PageLoadCallback) holder;
        // The loading indicator is shown only while no drawable is present yet.
        holder1.adapter.notifyItemChangedState(holder1.position, false, holder1.imageView.getDrawable() == null);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // 加载失败
        PageLoadCallback holder1 = (PageLoadCallback) holder;
        holder1.adapter.notifyItemChangedState(holder1.position, true, false);
    }
}
