// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse), which the package registry does not serve.
package com.zhihu.matisse.internal.entity;

/**
 * Where a camera capture would be stored (public or app storage) and the FileProvider authority to share it.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
