package app.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynovex.menstruation.MApplication;

import ui.dialog.ImageLoaderManager;

/**
 * Loads the rich-text pictures with Glide.
 */
public class GlideImageLoader implements ImageLoaderManager.ImageLoader{
    public final MApplication application;

    public GlideImageLoader(MApplication application) {
        this.application = application;
    }

    /**
     * Loads the bitmap first; ImageTarget then sizes the view and loads it into the view.
     */
    @Override
    public void loadImage(String imagePath, ImageView imageView, int imageHeight) {
        // The application context ties the request to the app rather than to an activity, so it is
        // not cancelled when a screen stops.
        Glide.with(application.getApplicationContext()).asBitmap().load(imagePath)
                .into(new ImageTarget(this, imageHeight, imageView, imagePath));
    }
}
