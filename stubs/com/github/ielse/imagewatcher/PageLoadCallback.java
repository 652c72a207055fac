// Stand-in for the ImageWatcher library's page load callback (com.github.ielse.imagewatcher), not served by the registry.
package com.github.ielse.imagewatcher;

import android.widget.ImageView;

/**
 * What the watcher hands to its loader for one page: the page's image view and position, whether the image animates
 * into place, and the adapter that shows the page's loading state.
 */
public class PageLoadCallback implements ImageWatcher.LoadCallback {

    public final ImageWatcher.ImagePagerAdapter adapter;
    public final ImageView imageView;
    public final int position;
    public final boolean animate;

    public PageLoadCallback(ImageWatcher.ImagePagerAdapter adapter, ImageView imageView, int position,
                            boolean animate) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
        this.animate = animate;
    }
}
