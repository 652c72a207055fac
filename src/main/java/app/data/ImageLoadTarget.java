package app.data;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.R;

/**
 * Glide-style target that sizes the loaded image to the watcher's width and updates the holder's
 * loading state.
 */
public class ImageLoadTarget extends b.b.a.n.f.g {
    public final ImageWatcher.j holder;

    public ImageLoadTarget(ImageWatcherCallback callback, ImageWatcher.j holder) {
        this.holder = holder;
    }

    @Override
    public void b(@NonNull Object o, @Nullable b.b.a.n.g.b_2 transition) {
        Drawable drawable = (Drawable) o;
        // 加载完成：按控件宽度计算显示区域后设置图片
        b.d.a.a.d_2 holder1 = (b.d.a.a.d_2) holder;
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        float width = intrinsicWidth;
        float height = intrinsicHeight;
        ImageWatcher watcher = holder1.d.this$0;
        int viewWidth = watcher.g;
        float viewWidthF = viewWidth * 1.0F;
        int viewHeight = watcher.h;
        int targetHeight;
        int translateY;
        // Both branches scale the height to the view width; only an image wider than the view's
        // aspect ratio is centred vertically. For example, a 200x100 image in a 1000x2000 view
        // gives a height of 500 and an offset of 750.
        if (width * 1.0F / height > viewWidthF / viewHeight) {
            targetHeight = (int) (viewWidthF / width * height);
            translateY = (viewHeight - targetHeight) / 2;
            holder1.a.setTag(R.id.image_orientation, "horizontal");
        } else {
            targetHeight = (int) (viewWidthF / width * height);
            holder1.a.setTag(R.id.image_orientation, "vertical");
            translateY = 0;
        }
        holder1.a.setImageDrawable(drawable);
        // Clears the loading and error indicator for this position before the image is shown.
        holder1.d.a(holder1.b, false, false);
        b.d.a.a.i state = b.d.a.a.i.d(holder1.a, b.d.a.a.i.k);
        state.b = viewWidth;
        state.c = targetHeight;
        state.d = 0;
        state.e = translateY;
        // When c is set, the image is animated from its current state to the computed one;
        // otherwise it jumps to the state and fades in from alpha 0.
        if (holder1.c) {
            holder1.d.this$0.b(holder1.a, state);
        } else {
            b.d.a.a.i.b(holder1.a, state.a);
            holder1.a.setAlpha(0.0F);
            holder1.a.animate().alpha(1.0F).start();
        }
        holder1.a.addOnAttachStateChangeListener(new b.d.a.a.c_2(holder1));
        Drawable current = holder1.a.getDrawable();
        // Animated drawables such as GIFs are started once here, if they are not already running.
        if (current instanceof Animatable) {
            Animatable animatable = (Animatable) current;
            if (!animatable.isRunning()) {
                animatable.start();
            }
        }
    }

    @Override
    public void c(@Nullable Drawable placeholder) {
        // 开始加载
        b.d.a.a.d_2 holder1 = (b.d.a.a.d_2) holder;
        // The loading indicator is shown only while no drawable is present yet.
        holder1.d.a(holder1.b, false, holder1.a.getDrawable() == null);
    }

    @Override
    public void e(@Nullable Drawable errorDrawable) {
        // 加载失败
        b.d.a.a.d_2 holder1 = (b.d.a.a.d_2) holder;
        holder1.d.a(holder1.b, true, false);
    }
}
