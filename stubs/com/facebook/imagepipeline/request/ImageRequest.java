// Stand-in for Fresco's image request (com.facebook.imagepipeline.request.ImageRequest): source and size.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {
    public final Uri source;
    public final ResizeOptions resizeOptions;

    ImageRequest(Uri source, ResizeOptions resizeOptions) {
        this.source = source;
        this.resizeOptions = resizeOptions;
    }
}
