package app.data;

import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Implements ImageWatcher.Loader without adding any behaviour of its own.
 */
public class ImageWatcherCallback implements ImageWatcher.Loader {

    public ImageWatcherCallback() {
    }
}
