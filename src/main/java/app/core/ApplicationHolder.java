package app.core;

import com.cynovex.menstruation.MApplication;

import ui.dialog.ImageLoaderManager;

/**
 * Hands the application to the image loader manager.
 */
public class ApplicationHolder implements ImageLoaderManager.ImageLoader{
    public final MApplication application;

    public ApplicationHolder(MApplication application) {
        this.application = application;
    }
}
