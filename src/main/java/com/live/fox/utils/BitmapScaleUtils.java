package com.live.fox.utils;

import android.graphics.Bitmap;

public final class BitmapScaleUtils {

    /**
     * 按指定宽度和高度缩放图片（不保持原始比例），不回收原图
     * @param bitmap 原始图片
     * @param newWidth 目标宽度（像素）
     * @param newHeight 目标高度（像素）
     * @return 缩放后的新Bitmap，如果原图无效则返回null
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Passes false, so the source is never recycled and the caller keeps it.
        return scaleBitmapRecycle(bitmap, newWidth, newHeight, false);
    }

    /**
     * 按指定宽度和高度缩放图片，可选是否回收原图
     * @param sourceBitmap 原始图片
     * @param targetWidth 目标宽度（像素）
     * @param targetHeight 目标高度（像素）
     * @param shouldRecycleSource 是否回收原始图片，true则回收
     * @return 缩放后的新Bitmap，如果原图无效则返回null
     */
    public static Bitmap scaleBitmapRecycle(Bitmap sourceBitmap, int targetWidth, int targetHeight,
                                            boolean shouldRecycleSource) {
        // 检查原图是否有效
        if (isInvalidBitmap(sourceBitmap)) {
            return null;
        }

        // 使用系统API缩放图片
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, true);

        // 根据参数决定是否回收原图
        if (shouldRecycleSource && !sourceBitmap.isRecycled()) {
            // Recycling waits until scaling has read the source; the isRecycled check skips a
            // second recycle. Target sizes must be above zero or createScaledBitmap throws.
            sourceBitmap.recycle();
        }

        return scaledBitmap;
    }

    /**
     * 检查Bitmap是否无效
     * @param bitmap 待检查的图片
     * @return true如果图片无效（null、宽或高为0），false否则
     */
    private static boolean isInvalidBitmap(Bitmap bitmap) {
        // Zero width or height counts as invalid, so such input gives null instead of a scaled
        // copy.
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }
}
