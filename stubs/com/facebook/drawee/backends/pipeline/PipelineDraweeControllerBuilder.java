// Stand-in for Fresco's controller builder (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder).
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder {
    private ImageRequest request;
    private ControllerListener<? super ImageInfo> listener;

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        this.request = request;
        return this;
    }

    /** The old controller is only reused by Fresco's pipeline; Glide replaces the view's load itself. */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    public DraweeController build() {
        return new DraweeController(request, listener);
    }
}
