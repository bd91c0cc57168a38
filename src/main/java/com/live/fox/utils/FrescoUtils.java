package com.live.fox.utils;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtils {
    /**
     * Fresco加载图片
     */
    public static void load(String url, SimpleDraweeView simpleDraweeView) {
        // Passing -1 for both dimensions skips resizing, and the listener is null.
        loadWithSize(url, simpleDraweeView, -1, -1, null);
    }

    /**
     * The listener may be null.
     */
    public static void loadWithSize(String url, SimpleDraweeView simpleDraweeView, int width, int height,
                                    com.facebook.drawee.controller.b_2<p4.e_2> listener) {
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.q(Uri.parse(url));
        // 设置缩放尺寸，参数是要显示的图像的宽度和高度，像素值
        if (width != -1 && height != -1) {
            imageRequestBuilder.B(new k4.a_2(width, height));
        }

        simpleDraweeView.setController(
                com.facebook.drawee.backends.pipeline.a_2.d()
                        .z(imageRequestBuilder.a())
                        .b(simpleDraweeView.getController())
                        .y(listener)
                        .build()
        );
    }

}
