package ui.dialog;

import android.widget.ImageView;

/**
 * Holds the image loader the rich-text views load their pictures with; the application sets it
 * once in MApplication.init().
 */
public class ImageLoaderManager {
    public static volatile ImageLoaderManager instance;

    public ImageLoader imageLoader;

    /**
     * Double-checked locking. The field is volatile, so another thread never sees a half-built
     * instance.
     */
    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        // Replaces any earlier loader. Blocks created afterwards use the new one.
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        // Null until setImageLoader() runs. Callers must check, as createImageLayout does.
        return imageLoader;
    }

    public interface ImageLoader {
        /**
         * Loads imagePath into imageView; a positive imageHeight fixes the view's height, otherwise
         * the height follows the picture's aspect ratio.
         */
        void loadImage(String imagePath, ImageView imageView, int imageHeight);
    }
}
