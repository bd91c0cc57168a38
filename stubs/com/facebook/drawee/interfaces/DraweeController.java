// Stand-in for Fresco's controller (com.facebook.drawee.interfaces.DraweeController): the request and
// listener that SimpleDraweeView hands to Glide.
package com.facebook.drawee.interfaces;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * A plain holder of request and listener, whereas Fresco's DraweeController is an interface.
 */
public class DraweeController {
    public final ImageRequest request;
    public final ControllerListener<? super ImageInfo> listener;

    public DraweeController(ImageRequest request, ControllerListener<? super ImageInfo> listener) {
        this.request = request;
        this.listener = listener;
    }
}
