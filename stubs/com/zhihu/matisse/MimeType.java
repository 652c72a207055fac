// Stand-in for com.zhihu.matisse.MimeType (Matisse), which the package registry does not serve.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The image types the app lets the picker offer.
 */
public enum MimeType {
    /**
     * Only three image types exist here; Matisse's own enum also lists further image and video
     * types.
     */
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
