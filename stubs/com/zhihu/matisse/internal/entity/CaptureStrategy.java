package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for CaptureStrategy of Matisse (com.zhihu.matisse.internal.entity), which the package registry does not
 * serve: where a camera capture would be stored (public or app storage) and the FileProvider authority to share it.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
