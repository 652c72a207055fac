package app.data;

import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Implements ImageWatcher.k without adding any behaviour of its own.
 */
public class ImageWatcherCallback implements ImageWatcher.k {

    public ImageWatcherCallback() {
    }
}
