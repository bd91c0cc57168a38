/*
 * Loads an image URL into a SimpleDraweeView through a Fresco controller. It can optionally ask
 * the pipeline to downscale to a given size and report load events to a listener, which may be
 * null.
 */
package com.live.fox.utils;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {
    /**
     * Fresco加载图片
     */
    public static void load(String url, SimpleDraweeView simpleDraweeView) {
        loadWithSize(url, simpleDraweeView, -1, -1, null);
    }

    public static void loadWithSize(String url, SimpleDraweeView simpleDraweeView, int width, int height,
                                    com.facebook.drawee.controller.ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener) {
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // 设置缩放尺寸，参数是要显示的图像的宽度和高度，像素值
        if (width != -1 && height != -1) {
            imageRequestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height));
        }

        // Passing the view's current controller as the old one lets Fresco reuse it instead of
        // starting afresh.
        simpleDraweeView.setController(
                com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequestBuilder.build())
                        .setOldController(simpleDraweeView.getController())
                        .setControllerListener(listener)
                        .build()
        );
    }

}
