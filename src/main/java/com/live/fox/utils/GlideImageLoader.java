package com.live.fox.utils;

import android.content.Context;
import android.widget.ImageView;

import com.live.fox.R;

/**
 * 使用Glide加载图片
 */
public class GlideImageLoader implements l8.f_2 {

    /**
     * Private constructor; obtain the shared instance through getInstance.
     */
    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        return GlideLoaderHolder.instance;
    }

    /**
     * Created lazily on the first getInstance call through class initialisation.
     */
    private static final class GlideLoaderHolder {
        static final GlideImageLoader instance = new GlideImageLoader();
    }

    @Override
    public void a(Context context) {
        // Every loader method returns without doing anything when this context check fails.
        if (!w8.a_2.a(context)) {
            return;
        }
        com.bumptech.glide.b_2.t(context).w();
    }

    @Override
    public void b(Context context) {
        if (!w8.a_2.a(context)) {
            return;
        }
        com.bumptech.glide.b_2.t(context).x();
    }

    // 按180x180加载位图，缩放0.5，带变换和占位图
    @Override
    public void c(Context context, String url, ImageView imageView) {
        // Returns before any load is started when the context check fails.
        if (!w8.a_2.a(context)) {
            return;
        }
        com.bumptech.glide.b_2.t(context)
                .g()
                .C0(url)
                .S(180, 180)
                .a0(0.5f)
                .g0(new com.bumptech.glide.load.resource.bitmap.i_2(),
                        new com.bumptech.glide.load.resource.bitmap.x_2(8))
                .T(R.drawable.ps_image_placeholder)
                .w0(imageView);
    }

    // 按指定尺寸加载
    @Override
    public void d(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!w8.a_2.a(context)) {
            return;
        }
        com.bumptech.glide.b_2.t(context)
                .t(url)
                .S(maxWidth, maxHeight)
                .w0(imageView);
    }

    // 按200x200加载，带占位图
    @Override
    public void e(Context context, String url, ImageView imageView) {
        if (!w8.a_2.a(context)) {
            return;
        }
        com.bumptech.glide.b_2.t(context)
                .t(url)
                .S(200, 200)
                .c()
                .T(R.drawable.ps_image_placeholder)
                .w0(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Returns before any load is started when the context check fails.
        if (!w8.a_2.a(context)) {
            return;
        }
        com.bumptech.glide.b_2.t(context)
                .t(url)
                .w0(imageView);
    }
}
