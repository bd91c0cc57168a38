// Stand-in for Fresco's resize target (com.facebook.imagepipeline.common.ResizeOptions), in pixels.
package com.facebook.imagepipeline.common;

public class ResizeOptions {
    public final int width;
    public final int height;

    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
