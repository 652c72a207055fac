package app.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class ImageWatcherLoader implements b.k.a.a.a_2 {
    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Load paths a and b request GIF and default drawables at the given size with HIGH
        // priority; L marks the uri as set.
        b.b.a.f_2 requestManager = b.b.a.b_2.d(context);
        b.b.a.e_2 builder = requestManager.k(GifDrawable.class).a(b.b.a.f_2.m);
        builder.I = uri;
        builder.L = true;
        ((b.b.a.e_2) ((b.b.a.e_2) builder.i(resizeX, resizeY)).l(Priority.HIGH)).A(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        b.b.a.e_2 builder = b.b.a.b_2.d(context).m();
        builder.I = uri;
        builder.L = true;
        ((b.b.a.e_2) ((b.b.a.e_2) builder.i(resizeX, resizeY)).l(Priority.HIGH)).A(imageView);
    }

    @Override
    public void c(Context context, int resize, Drawable drawable, ImageView imageView, Uri uri) {
        // c and d are identical: each shows a drawable placeholder first and loads a square
        // thumbnail of side resize.
        b.b.a.e_2 builder = b.b.a.b_2.d(context).l();
        builder.I = uri;
        builder.L = true;
        ((b.b.a.e_2) ((b.b.a.e_2) ((b.b.a.e_2) builder.k(drawable)).i(resize, resize)).b()).A(imageView);
    }

    @Override
    public void d(Context context, int resize, Drawable drawable, ImageView imageView, Uri uri) {
        b.b.a.e_2 builder = b.b.a.b_2.d(context).l();
        builder.I = uri;
        builder.L = true;
        ((b.b.a.e_2) ((b.b.a.e_2) ((b.b.a.e_2) builder.k(drawable)).i(resize, resize)).b()).A(imageView);
    }
}
