/*
 * Supplies the Matisse picker's image loading. Each method builds a Glide request from the
 * context, loads the Uri and sends the result into the ImageView. Full images use the caller's
 * resize width and height, and thumbnails are center-cropped squares. Calling into starts each
 * load, and Glide ties the request to the lifecycle of the given context.
 */
package app.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // loadGifImage and loadImage request GIF and default drawables at the given size with HIGH
        // priority.
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<GifDrawable> builder = requestManager.asGif();
        builder.load(uri);
        builder.override(resizeX, resizeY).priority(Priority.HIGH).into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestBuilder<Drawable> builder = Glide.with(context).asDrawable();
        builder.load(uri);
        builder.override(resizeX, resizeY).priority(Priority.HIGH).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable drawable, ImageView imageView, Uri uri) {
        // Both thumbnail loads are identical: each shows a drawable placeholder first and loads a square
        // thumbnail of side resize.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(uri);
        // centerCrop fills the whole square and trims whichever side of the image is longer.
        builder.placeholder(drawable).override(resize, resize).centerCrop().into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable drawable, ImageView imageView, Uri uri) {
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        // asBitmap decodes a single frame, so a GIF thumbnail shows as a still image.
        builder.load(uri);
        builder.placeholder(drawable).override(resize, resize).centerCrop().into(imageView);
    }
}
