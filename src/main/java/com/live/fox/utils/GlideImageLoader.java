/*
 * Supplies the picture selector library's image engine through Glide, as a lazily created
 * singleton. It pauses or resumes requests and loads album covers, grid thumbnails and full images
 * into ImageViews. Every method first checks the context with the library's assertValidRequest and
 * returns without loading when the check fails. Covers and grid cells use fixed target sizes and a
 * shared placeholder, while the other loads use the given size or the view's own.
 */
package com.live.fox.utils;

import android.content.Context;
import android.widget.ImageView;

import com.live.fox.R;

/**
 * 使用Glide加载图片
 */
public class GlideImageLoader implements com.luck.picture.lib.engine.ImageEngine {

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        return GlideLoaderHolder.instance;
    }

    /**
     * The holder class defers creating the instance until getInstance first touches it, and class
     * initialization runs that creation once.
     */
    private static final class GlideLoaderHolder {
        static final GlideImageLoader instance = new GlideImageLoader();
    }

    @Override
    public void pauseRequests(Context context) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.with(context).resumeRequests();
    }

    // 按180x180加载位图，缩放0.5，带变换和占位图
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // sizeMultiplier scales the 180 by 180 override, so the bitmap is requested at 90 by 90.
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped square.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    // 按指定尺寸加载
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .override(maxWidth, maxHeight)
                .into(imageView);
    }

    // 按200x200加载，带占位图
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // With no override, Glide sizes this request from the ImageView's layout.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .into(imageView);
    }
}
